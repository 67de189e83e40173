/*
 * Fills the two view fields of a CheckListAdapter row holder from its inflated layout by resource
 * id, and clears them again in unbind. findRequiredView fails with the quoted field description
 * when an id is absent from the layout, and castView converts the found View to the field's
 * declared type.
 */
package com.callano.dragon.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callano.dragon.R;

public class CheckListAdapter$ViewHolder$$ViewBinder<T extends CheckListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view1, "field 'recycler_view1'");
    target.recycler_view1 = finder.castView(view, R.id.recycler_view1, "field 'recycler_view1'");
    view = finder.findRequiredView(source, R.id.item_check_list_title, "field 'item_check_list_title'");
    target.item_check_list_title = finder.castView(view, R.id.item_check_list_title, "field 'item_check_list_title'");
  }

  @Override
  public void unbind(T target) {
    target.recycler_view1 = null;
    target.item_check_list_title = null;
  }
}
