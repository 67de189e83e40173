/*
 * Assigns the answer text and its container on a CheckList3Adapter.ViewHolder from an inflated
 * row, looked up by required id, and nulls both in unbind.
 */
package com.callano.dragon.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callano.dragon.R;

public class CheckList3Adapter$ViewHolder$$ViewBinder<T extends CheckList3Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A layout without either id fails here, and the quoted field name names the missing view.
        view = finder.findRequiredView(source, R.id.tv_item_check_list3_answer, "field 'tv_item_check_list3_answer'");
        target.tv_item_check_list3_answer = finder.castView(view, R.id.tv_item_check_list3_answer, "field 'tv_item_check_list3_answer'");
        view = finder.findRequiredView(source, R.id.lin_item_check_list3_answer, "field 'lin_item_check_list3_answer'");
        target.lin_item_check_list3_answer = finder.castView(view, R.id.lin_item_check_list3_answer, "field 'lin_item_check_list3_answer'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the row's views.
        target.tv_item_check_list3_answer = null;
        target.lin_item_check_list3_answer = null;
    }
}
