/*
 * Fills the nested answer list, question text and camera image fields of a
 * CheckList2Adapter.ViewHolder from an inflated row by id, and clears them in unbind.
 */
package com.callano.dragon.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callano.dragon.R;

public class CheckList2Adapter$ViewHolder$$ViewBinder<T extends CheckList2Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each id is required, so a row layout missing any of these views fails at bind time, and
        // the quoted field name identifies the missing view.
        view = finder.findRequiredView(source, R.id.recycler_view3, "field 'recycler_view3'");
        target.recycler_view3 = finder.castView(view, R.id.recycler_view3, "field 'recycler_view3'");
        view = finder.findRequiredView(source, R.id.tv_item_check_list2_timu, "field 'tv_item_check_list2_timu'");
        target.tv_item_check_list2_timu = finder.castView(view, R.id.tv_item_check_list2_timu, "field 'tv_item_check_list2_timu'");
        view = finder.findRequiredView(source, R.id.iv_item_check_list2_camera, "field 'iv_item_check_list2_camera'");
        target.iv_item_check_list2_camera = finder.castView(view, R.id.iv_item_check_list2_camera, "field 'iv_item_check_list2_camera'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the holder's references to the views.
        target.recycler_view3 = null;
        target.tv_item_check_list2_timu = null;
        target.iv_item_check_list2_camera = null;
    }
}
