/*
 * Fills the three view fields of a CheckList1Adapter.ViewHolder from an inflated row, and clears
 * them again in unbind; the holder's constructor reaches bind through ButterKnife.bind, with the
 * row as the source.
 */
package com.callano.dragon.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callano.dragon.R;

public class CheckList1Adapter$ViewHolder$$ViewBinder<T extends CheckList1Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is looked up by id as required, so a layout that lacks one fails here, with
        // the quoted field name in the error, rather than leaving a null field.
        view = finder.findRequiredView(source, R.id.lin_item_check_list1, "field 'lin_item_check_list1'");
        target.lin_item_check_list1 = finder.castView(view, R.id.lin_item_check_list1, "field 'lin_item_check_list1'");
        view = finder.findRequiredView(source, R.id.tv_item_check_list1_title, "field 'tv_item_check_list1_title'");
        target.tv_item_check_list1_title = finder.castView(view, R.id.tv_item_check_list1_title, "field 'tv_item_check_list1_title'");
        view = finder.findRequiredView(source, R.id.recycler_view2, "field 'recycler_view2'");
        target.recycler_view2 = finder.castView(view, R.id.recycler_view2, "field 'recycler_view2'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the holder drop its references to the row's views.
        target.lin_item_check_list1 = null;
        target.tv_item_check_list1_title = null;
        target.recycler_view2 = null;
    }
}
