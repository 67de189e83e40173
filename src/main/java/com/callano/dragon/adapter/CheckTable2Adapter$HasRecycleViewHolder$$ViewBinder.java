/*
 * Fills the four view fields of a CheckTable2Adapter row holder from the item_table1 layout by id:
 * the two nested RecyclerViews, the divider and the project TextView. A missing id makes
 * findRequiredView fail with the quoted field description. unbind nulls every field so the holder
 * stops referencing the row's views.
 */
package com.callano.dragon.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callano.dragon.R;

public class CheckTable2Adapter$HasRecycleViewHolder$$ViewBinder<T extends CheckTable2Adapter.HasRecycleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view2_, "field 'recycler_view2_'");
    target.recycler_view2_ = finder.castView(view, R.id.recycler_view2_, "field 'recycler_view2_'");
    view = finder.findRequiredView(source, R.id.recycler_view2, "field 'recycler_view2'");
    target.recycler_view2 = finder.castView(view, R.id.recycler_view2, "field 'recycler_view2'");
    view = finder.findRequiredView(source, R.id.view_item_table1_line, "field 'view_item_table1_line'");
    // The divider field is declared as a plain View, so it is assigned without castView.
    target.view_item_table1_line = view;
    view = finder.findRequiredView(source, R.id.tv_item_table1_project, "field 'tv_item_table1_project'");
    target.tv_item_table1_project = finder.castView(view, R.id.tv_item_table1_project, "field 'tv_item_table1_project'");
  }

  @Override
  public void unbind(T target) {
    target.recycler_view2_ = null;
    target.recycler_view2 = null;
    target.view_item_table1_line = null;
    target.tv_item_table1_project = null;
  }
}
