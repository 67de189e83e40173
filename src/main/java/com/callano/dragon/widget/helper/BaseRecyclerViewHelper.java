/*
 * Connects a RecyclerView to the list loader's IListViewHelper contract. Scroll events and footer
 * taps both end in loadMore, which calls the listener the loader registers through
 * setOnLoadMoreListener. Subclasses reach the list and the footer helper through the protected
 * fields.
 */
package com.callano.dragon.widget.helper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.levylin.lib.net.loader.helper.intf.IFooterViewHelper;
import com.levylin.lib.net.loader.helper.intf.IListViewHelper;
import com.levylin.lib.net.loader.helper.listener.OnLoadMoreListener;

/**
 * 列表帮助类：到达列表底部（或点击底部栏）时向 loader 要下一页，底部栏显示加载状态
 */
public abstract class BaseRecyclerViewHelper implements IListViewHelper {
    protected RecyclerView mRecyclerView;
    protected IFooterViewHelper mFooterViewHelper;
    /**
     * Null until setOnLoadMoreListener is called; load-more triggers before that do nothing.
     */
    private OnLoadMoreListener mLoadMoreListener;

    public BaseRecyclerViewHelper(RecyclerView recyclerView, IFooterViewHelper footerViewHelper) {
        mRecyclerView = recyclerView;
        mFooterViewHelper = footerViewHelper;
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls are checked, so scrolling up never asks for a page.
                if (dy > 0) {
                    checkEnd();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // a pull up at the bottom ends here without scrolling
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // One drag that reaches the bottom can call loadMore both here and in
                    // onScrolled, so the listener must tolerate repeated calls.
                    checkEnd();
                }
            }
        });
        // 加载失败 / 上拉加载更多: a tap on the footer asks for the next page too
        mFooterViewHelper.getFooterView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
    }

    private void checkEnd() {
        // canScrollVertically(1) is false once no content is left below. It is also false for a
        // list shorter than the view, so an idle scroll state there asks for the next page.
        if (!mRecyclerView.canScrollVertically(1)) {
            loadMore();
        }
    }

    private void loadMore() {
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }

    /**
     * "没有更多了" is only worth showing under a list longer than the screen.
     */
    protected boolean isNeedShowNoMore() {
        // This is true only when the content is taller than the view in either direction. For
        // example, 3 short rows on a full screen give false.
        return mRecyclerView.canScrollVertically(-1) || mRecyclerView.canScrollVertically(1);
    }

    @Override
    public void notifyDataSetChanged() {
        // The RecyclerView must already have an adapter.
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }
}
