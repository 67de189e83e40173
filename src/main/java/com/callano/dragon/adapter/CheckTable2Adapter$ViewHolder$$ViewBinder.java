/*
 * Looks up the two column TextViews of a CheckTable2Adapter.ViewHolder by id and casts them into
 * its fields, failing with the quoted description if either id is absent. unbind sets both fields
 * back to null.
 */
package com.callano.dragon.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callano.dragon.R;

public class CheckTable2Adapter$ViewHolder$$ViewBinder<T extends CheckTable2Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_column2, "field 'item_column2'");
    target.item_column2 = finder.castView(view, R.id.item_column2, "field 'item_column2'");
    view = finder.findRequiredView(source, R.id.item_column3, "field 'item_column3'");
    target.item_column3 = finder.castView(view, R.id.item_column3, "field 'item_column3'");
  }

  @Override
  public void unbind(T target) {
    target.item_column2 = null;
    target.item_column3 = null;
  }
}
