/*
 * Fills the three column TextViews of a CheckTableAdapter.ViewHolder from its row view and clears
 * them again, driven by ButterKnife.bind in the holder's constructor.
 */
package com.callano.dragon.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callano.dragon.R;

public class CheckTableAdapter$ViewHolder$$ViewBinder<T extends CheckTableAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the field if the id is absent from the inflated
    // layout, and castView checks the view type before the field is assigned.
    view = (View) finder.findRequiredView(source, R.id.item_column1, "field 'item_column1'");
    target.item_column1 = (TextView) finder.castView(view, R.id.item_column1, "field 'item_column1'");
    view = (View) finder.findRequiredView(source, R.id.item_column2, "field 'item_column2'");
    target.item_column2 = (TextView) finder.castView(view, R.id.item_column2, "field 'item_column2'");
    view = (View) finder.findRequiredView(source, R.id.item_column3, "field 'item_column3'");
    target.item_column3 = (TextView) finder.castView(view, R.id.item_column3, "field 'item_column3'");
  }

  /**
   * Dropping the references means the holder no longer points at the row's views.
   */
  @Override public void unbind(T target) {
    target.item_column1 = null;
    target.item_column2 = null;
    target.item_column3 = null;
  }
}
