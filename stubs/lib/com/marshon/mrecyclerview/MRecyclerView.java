package com.marshon.mrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for MRecyclerView (an XRecyclerView-style list): wraps the adapter with one empty, zero-height header
 * row before its rows (so an adapter row's layout position is its data index + 1) and, while loading-more is
 * enabled, a "正在加载..." footer row after them. When a scroll (touch, scrollBy, scrollToPositionWithOffset) or the end
 * of a drag leaves the footer in view while loading-more is enabled and no load is pending,
 * LoadingListener.onLoadMore() is called once; the next data-set change of the adapter ends the pending load.
 * getAdapter() returns the caller's adapter. Pull-to-refresh is not drawn here (the only caller turns it off).
 */
public class MRecyclerView extends RecyclerView {
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private final View mHeaderView;
    private final TextView mFooterView;
    private Adapter mInnerAdapter;
    private WrapAdapter mWrapAdapter;
    private LoadingListener mLoadingListener;
    private boolean mLoadingMoreEnabled = true;
    private boolean mLoadingData;

    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            mLoadingData = false;
            mWrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + 1, itemCount);
        }
    };

    public MRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeaderView = new View(context);
        mHeaderView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        mFooterView = new TextView(context);
        mFooterView.setText("正在加载...");
        mFooterView.setGravity(Gravity.CENTER);
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        mFooterView.setPadding(0, padding, 0, padding);
        mFooterView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mInnerAdapter != null) {
            mInnerAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mInnerAdapter = adapter;
        mWrapAdapter = null;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
            mWrapAdapter = new WrapAdapter();
        }
        super.setAdapter(mWrapAdapter);
    }

    /** The adapter given to setAdapter (not the wrapper with the header and footer rows). */
    @Override
    public Adapter getAdapter() {
        return mInnerAdapter;
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        if (enabled != mLoadingMoreEnabled) {
            mLoadingMoreEnabled = enabled;
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyDataSetChanged();
            }
        }
    }

    /** Pulling down on this list never refreshes (the only caller turns it off). */
    public void setPullRefreshEnabled(boolean enabled) {
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        checkLoadMore();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    private void checkLoadMore() {
        if (mLoadingMoreEnabled && !mLoadingData && mLoadingListener != null && mFooterView.getParent() == this
                && mFooterView.getTop() < getHeight() - getPaddingBottom()) {
            mLoadingData = true;
            mLoadingListener.onLoadMore();
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            return mInnerAdapter.getItemCount() + (mLoadingMoreEnabled ? 2 : 1);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEADER;
            }
            return position > mInnerAdapter.getItemCount() ? TYPE_FOOTER : mInnerAdapter.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                return new ViewHolder(mHeaderView) {
                };
            }
            if (viewType == TYPE_FOOTER) {
                return new ViewHolder(mFooterView) {
                };
            }
            return mInnerAdapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position > 0 && position <= mInnerAdapter.getItemCount()) {
                mInnerAdapter.onBindViewHolder(holder, position - 1);
            }
        }
    }
}
