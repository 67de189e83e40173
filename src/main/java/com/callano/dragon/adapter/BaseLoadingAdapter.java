/*
 * Lays out the data list and, after setIsLoadMore(true), one extra footer row at index size().
 * View types send view creation and binding either to the subclass hooks or to a built-in centered
 * text footer. The list is held by reference and its size is read on every count, so callers that
 * change the list must still notify the adapter.
 */
package com.callano.dragon.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callano.dragon.R;

import java.util.List;

/**
 * RecyclerView adapter over a list with an optional "loading" footer row; binding that row asks
 * the OnLoadMoreListerner for the next page. Subclasses create and bind the data rows.
 */
public abstract class BaseLoadingAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Reserved type for the footer; getDisplayType must never return this value, or a data row
     * would be built and bound as the footer.
     */
    private static final int TYPE_LOADING = 0x10000;

    protected Context context;

    private List<T> mDatas;

    private boolean isMultiType;

    private boolean isLoadMore;

    private OnLoadMoreListerner mOnLoadMoreListerner;

    public interface OnLoadMoreListerner {
        void loadMore();
    }

    public BaseLoadingAdapter(List<T> datas, Context context) {
        this.mDatas = datas;
        this.context = context;
    }

    /**
     * When true, rows take their view type from getDisplayType; otherwise every data row has type 0.
     */
    public void setIsMultiType(boolean isMultiType) {
        this.isMultiType = isMultiType;
    }

    /**
     * Shows (true) or removes (false) the loading footer row.
     */
    public void setIsLoadMore(boolean isLoadMore) {
        // Only a real change triggers a full refresh, so repeated calls with the same value cost
        // nothing.
        if (this.isLoadMore != isLoadMore) {
            this.isLoadMore = isLoadMore;
            notifyDataSetChanged();
        }
    }

    public void setMoreListerner(OnLoadMoreListerner onLoadMoreListerner) {
        this.mOnLoadMoreListerner = onLoadMoreListerner;
    }

    public abstract int getDisplayType(int position);

    public abstract RecyclerView.ViewHolder onCreateDisplayHolder(ViewGroup parent, int viewType);

    public abstract void onBindData(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        // Example: ten items with the footer give 11 rows, with the footer at position 10; without
        // the footer the count is 10.
        return mDatas.size() + (isLoadMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoadMore && position == mDatas.size()) {
            return TYPE_LOADING;
        }
        return isMultiType ? getDisplayType(position) : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_LOADING) {
            return onCreateDisplayHolder(parent, viewType);
        }
        TextView footer = new TextView(parent.getContext());
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        footer.setGravity(Gravity.CENTER);
        // Vertical padding is 24 raw pixels, not density-scaled.
        footer.setPadding(0, 24, 0, 24);
        footer.setText(R.string.screens_loading_more);
        return new LoadingViewHolder(footer);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LoadingViewHolder) {
            // Fires each time the footer is bound, for example when it scrolls back into view, so
            // the listener can be called again before the previous page arrives.
            if (mOnLoadMoreListerner != null) {
                mOnLoadMoreListerner.loadMore();
            }
        } else {
            onBindData(holder, position);
        }
    }

    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        LoadingViewHolder(TextView view) {
            super(view);
        }
    }
}
