/*
 * Fills the top divider and the title TextView of a CheckTable3_Adapter row holder by id,
 * assigning the divider as a plain View and casting the TextView. A missing id makes
 * findRequiredView fail with the quoted description, and unbind nulls both fields.
 */
package com.callano.dragon.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callano.dragon.R;

public class CheckTable3_Adapter$ViewHolder$$ViewBinder<T extends CheckTable3_Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_table2__top_line, "field 'item_table2__top_line'");
    target.item_table2__top_line = view;
    view = finder.findRequiredView(source, R.id.item_table2__column1, "field 'item_table2__column1'");
    target.item_table2__column1 = finder.castView(view, R.id.item_table2__column1, "field 'item_table2__column1'");
  }

  @Override
  public void unbind(T target) {
    target.item_table2__top_line = null;
    target.item_table2__column1 = null;
  }
}
