/*
 * Switches a content view between content, loading, and empty or error placeholders that it
 * inflates into the content view's own parent. The constructor appends a loading layout and a
 * status layout next to the content view and gives them the content view's layout params, so they
 * take its slot. Each state call goes through showState, which keeps at most one of the three
 * views visible and starts or stops the loading animation to match. showEmpty and showError then
 * fill the shared status view with an icon and a message. A tap on its reload button reaches the
 * OnReloadListener.
 */
package com.callano.dragon.widget.helper;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.levylin.lib.net.exception.ResponseException;
import com.levylin.lib.net.loader.helper.intf.ILoadStateHelper;
import com.levylin.lib.net.loader.helper.listener.OnReloadListener;
import com.levylin.lib.net.loader.helper.state.LoadState;
import com.callano.dragon.R;
import com.callano.dragon.utils.ToastUtil;
import com.callano.dragon.widget.ptr.LoadingView;

import java.net.ConnectException;

/**
 * 加载数据界面 帮助类
 */
public class LoadStateHelper implements ILoadStateHelper, View.OnClickListener {
    /**
     * Messages indexed in step with LOAD_STATUS_IV. showError picks index 1 for a
     * ResponseException and index 2 for any other error, and never picks index 0.
     */
    public static final int[] LOAD_STATUS_STR = new int[]{
            R.string.no_record,
            R.string.toast_net_broken_cache,
            R.string.toast_net_broken};
    /**
     * Icons for the same indexes as LOAD_STATUS_STR, so both arrays must keep the same order and
     * length.
     */
    public static final int[] LOAD_STATUS_IV = new int[]{
            R.drawable.ic_base_no_record,
            R.drawable.ic_base_net_broken,
            R.drawable.ic_base_no_net};
    private OnStateChangeListener mStateChangeListener;
    /**
     * When this is 0, showEmpty skips setText, so the status view keeps whatever text it last
     * showed, such as an earlier error message.
     */
    private @StringRes
    int emptyText;
    private @DrawableRes
    int emptyIcon;
    private View mContentView;
    private View mLoadingMainView;
    private View mStatusView;
    private ImageView mStatusImv;
    private TextView mStatusTv;
    private View mReloadTv;
    private LoadingView mLoadingView;
    private OnReloadListener mReloadListener;

    /**
     * Wrap the Content View
     *
     * @param contentView
     */
    public LoadStateHelper(View contentView) {
        // Uses the default no-record text and icon for the empty state.
        this(contentView, R.string.no_record, R.drawable.ic_base_no_record);
    }

    /**
     * Wrap the Content View
     *
     * @param contentView
     */
    public LoadStateHelper(View contentView, @StringRes int emptyText, @DrawableRes int emptyIcon) {
        Context context = contentView.getContext();
        // The content view must already be attached to a ViewGroup. With no parent, the
        // findViewById calls below throw.
        ViewGroup parent = (ViewGroup) contentView.getParent();

        this.emptyText = emptyText;
        this.emptyIcon = emptyIcon;

        // attachToRoot is true, so both layouts are added to the parent beside the content view.
        // The lookups below then search the whole parent by ID.
        LayoutInflater.from(context).inflate(R.layout.layout_base_loading, parent, true);
        LayoutInflater.from(context).inflate(R.layout.layout_base_load_status, parent, true);

        mContentView = contentView;
        mLoadingMainView = parent.findViewById(R.id.loading_progressbar);
        // Reuses the content view's layout params so the placeholder fills the same position and
        // size in the parent.
        mLoadingMainView.setLayoutParams(mContentView.getLayoutParams());
        mStatusView = parent.findViewById(R.id.loading_status_layout);
        mStatusView.setLayoutParams(mContentView.getLayoutParams());
        mStatusView.setVisibility(View.GONE);
        mStatusImv = parent.findViewById(R.id.loading_image);
        mStatusTv = parent.findViewById(R.id.loading_text);
        mReloadTv = parent.findViewById(R.id.loading_reload_btn);
        mLoadingView = parent.findViewById(R.id.layout_base_loading_view);
        // Clicks are handled in onClick, which checks the ID before calling the reload listener.
        parent.findViewById(R.id.loading_reload_btn).setOnClickListener(this);
    }

    @Override
    public void showContent() {
        showState(LoadState.CONTENT);
    }

    @Override
    public void showLoading() {
        showState(LoadState.LOADING);
    }

    @Override
    public void showEmpty() {
        showState(LoadState.EMPTY);
        mLoadingView.stop();
        if (emptyIcon != 0) {
            mStatusImv.setImageResource(emptyIcon);
        }
        if (emptyText != 0) {
            mStatusTv.setText(emptyText);
        }

        // The empty state hides the reload button and showError shows it again, so the button
        // follows whichever of the two ran last.
        mReloadTv.setVisibility(View.GONE);
    }

    @Override
    public void showError(boolean isEmpty, Throwable error) {
        // isEmpty false means data is still on screen, so only a toast appears and every view
        // keeps its visibility.
        if (!isEmpty) {
            ToastUtil.showMyShortToast(R.string.toast_net_broken_cache);
        } else {
            showState(LoadState.ERROR);
            mReloadTv.setVisibility(View.VISIBLE);

            // The default of 2 also covers null and any exception type not tested below. For
            // example, a SocketTimeoutException shows the same text and icon as a
            // ConnectException.
            int index = 2;
            if (error instanceof ResponseException) {
                index = 1; // 响应失败
            } else if (error instanceof ConnectException) {
                index = 2;
            }
            mStatusTv.setText(LOAD_STATUS_STR[index]);
            mStatusImv.setImageResource(LOAD_STATUS_IV[index]);
        }
    }

    @Override
    public void setReloadListener(OnReloadListener reloadListener) {
        mReloadListener = reloadListener;
    }

    /**
     * The listener is notified before any visibility changes, so it sees the views in their
     * previous state.
     */
    private void showState(LoadState state) {
        if (mStateChangeListener != null) {
            mStateChangeListener.onStateChange(state);
        }
        int contentVisibility = View.GONE;
        int loadingVisibility = View.GONE;
        int statusVisibility = View.GONE;

        switch (state) {
            case CONTENT:
                contentVisibility = View.VISIBLE;
                break;
            case LOADING:
                loadingVisibility = View.VISIBLE;
                break;
            case EMPTY:
            case ERROR:
                statusVisibility = View.VISIBLE;
                break;
        }

        mContentView.setVisibility(contentVisibility);
        mLoadingMainView.setVisibility(loadingVisibility);
        mStatusView.setVisibility(statusVisibility);
        // The animation runs only while the loading layout is visible, and is stopped for every
        // other state.
        if (loadingVisibility == View.VISIBLE) {
            mLoadingView.start();
        } else {
            mLoadingView.stop();
        }
    }

    @Override
    public void onClick(View v) {
        // A click is ignored if no reload listener has been set.
        if (v.getId() == R.id.loading_reload_btn && mReloadListener != null) {
            mReloadListener.onReLoad();
        }
    }

    public void setOnStateChangeListener(OnStateChangeListener stateChangeListener) {
        this.mStateChangeListener = stateChangeListener;
    }

    public View getStatusView() {
        return mStatusView;
    }

    public interface OnStateChangeListener {
        void onStateChange(LoadState state);
    }
}
