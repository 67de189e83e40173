/*
 * Shows load-more states in a footer appended to a RecyclerView whose adapter is a
 * BaseQuickAdapter. The footer helper supplies the footer view and its idle, loading, error and
 * no-more looks. Each state method first sets the footer's visibility and then asks the helper to
 * draw that state.
 */
package com.callano.dragon.widget.helper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.levylin.lib.net.loader.helper.intf.IFooterViewHelper;

class RecyclerView4QuickAdapterHelper extends BaseRecyclerViewHelper {

    @SuppressWarnings("unchecked")
    RecyclerView4QuickAdapterHelper(RecyclerView recyclerView, IFooterViewHelper footerViewHelper) {
        super(recyclerView, footerViewHelper);
        // The adapter must already be set and be a BaseQuickAdapter. Another type throws
        // ClassCastException here, and a missing adapter fails on the next line.
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        adapter.addFooterView(mFooterViewHelper.getFooterView());
        mFooterViewHelper.showIdle();
    }

    @Override
    public void showLoadMoreError() {
        // Forces the footer visible, because a previous no-more state may have hidden it.
        mFooterViewHelper.getFooterView().setVisibility(View.VISIBLE);
        mFooterViewHelper.showError();
    }

    @Override
    public void showLoadMoreIdle() {
        mFooterViewHelper.getFooterView().setVisibility(View.VISIBLE);
        mFooterViewHelper.showIdle();
    }

    @Override
    public void showLoadMoreLoading() {
        mFooterViewHelper.getFooterView().setVisibility(View.VISIBLE);
        mFooterViewHelper.showLoading();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void showLoadMoreNoMore() {
        // The footer stays visible only if the helper does not hide it on no-more and
        // isNeedShowNoMore agrees. showNoMore still runs when the footer is hidden.
        if (!mFooterViewHelper.isGoneWhenNoMore() && isNeedShowNoMore()) {
            mFooterViewHelper.getFooterView().setVisibility(View.VISIBLE);
        } else {
            mFooterViewHelper.getFooterView().setVisibility(View.GONE);
        }
        mFooterViewHelper.showNoMore();
    }
}
