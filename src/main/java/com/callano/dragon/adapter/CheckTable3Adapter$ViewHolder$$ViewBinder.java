/*
 * Fills the top divider and the two column TextViews of a CheckTable3Adapter row holder by id. The
 * TextViews are cast, and the divider is assigned as a plain View. Any missing id makes
 * findRequiredView fail with the quoted field description, and unbind nulls all three fields.
 */
package com.callano.dragon.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callano.dragon.R;

public class CheckTable3Adapter$ViewHolder$$ViewBinder<T extends CheckTable3Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_table2_top_line, "field 'item_table2_top_line'");
    target.item_table2_top_line = view;
    view = finder.findRequiredView(source, R.id.item_table2_column2, "field 'item_table2_column2'");
    target.item_table2_column2 = finder.castView(view, R.id.item_table2_column2, "field 'item_table2_column2'");
    view = finder.findRequiredView(source, R.id.item_table2_column3, "field 'item_table2_column3'");
    target.item_table2_column3 = finder.castView(view, R.id.item_table2_column3, "field 'item_table2_column3'");
  }

  @Override
  public void unbind(T target) {
    target.item_table2_top_line = null;
    target.item_table2_column2 = null;
    target.item_table2_column3 = null;
  }
}
