/*
 * A text-only variant of the load-state switcher. It inflates the shared loading layout and a
 * separate status layout into the content view's parent. The status button's label and its click
 * handler come from the caller, not from a reload listener. State calls go through showState,
 * which keeps at most one of content, loading and status visible and keeps the loading animation
 * in step. showEmpty and showError then set the status message and show the button.
 */
package com.callano.dragon.widget.helper;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
public class MyFansLoadStateHelper implements ILoadStateHelper {
    /**
     * showError picks index 1 for a ResponseException and index 2 for anything else. Index 0 is
     * not chosen there.
     */
    public static final int[] LOAD_STATUS_STR = new int[]{
            R.string.no_record,
            R.string.toast_net_broken_cache,
            R.string.toast_net_broken};

    /**
     * When this is 0, showEmpty leaves the current status text unchanged.
     */
    private @StringRes
    int emptyText;

    private View mContentView;
    private View mLoadingMainView;
    private View mStatusView;
    private TextView mStatusTv;
    private Button mReloadBtn;
    /**
     * The caller's handler receives taps on the status button directly.
     */
    private Button.OnClickListener onClickListener;
    private LoadingView mLoadingView;
    private OnReloadListener mReloadListener;
    private OnStateChangeListener mStateChangeListener;

    /**
     * Wrap the Content View
     *
     * @param contentView
     */
    public MyFansLoadStateHelper(View contentView, @StringRes int emptyText, int btnText,
                                 Button.OnClickListener onClickListener) {
        Context context = contentView.getContext();
        // The parent must already exist and be a ViewGroup, because the placeholders are inflated
        // into it and looked up there.
        ViewGroup parent = (ViewGroup) contentView.getParent();

        this.emptyText = emptyText;
        this.onClickListener = onClickListener;

        LayoutInflater.from(context).inflate(R.layout.layout_base_loading, parent, true);
        // A different status layout, but it is looked up with the same view IDs as the shared one.
        LayoutInflater.from(context).inflate(R.layout.layout_my_fans_load_status, parent, true);

        mContentView = contentView;
        mLoadingMainView = parent.findViewById(R.id.loading_progressbar);
        mLoadingMainView.setLayoutParams(mContentView.getLayoutParams());
        mStatusView = parent.findViewById(R.id.loading_status_layout);
        // Takes the content view's layout params so the status view occupies the content's slot.
        mStatusView.setLayoutParams(mContentView.getLayoutParams());
        mStatusView.setVisibility(View.GONE);
        mStatusTv = parent.findViewById(R.id.loading_text);
        mReloadBtn = parent.findViewById(R.id.loading_reload_btn);
        // btnText goes to setText(int), so it must be a string resource ID, not a literal value.
        mReloadBtn.setText(btnText);
        mLoadingView = parent.findViewById(R.id.layout_base_loading_view);
        // The button click bypasses OnReloadListener and goes straight to the caller's handler.
        parent.findViewById(R.id.loading_reload_btn).setOnClickListener(onClickListener);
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
        if (emptyText != 0) {
            mStatusTv.setText(emptyText);
        }
        // The empty state keeps the button visible, so the caller's action stays available when
        // there are no records.
        mReloadBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(boolean isEmpty, Throwable error) {
        // With data still on screen, only a toast is shown and the layout is left as it is.
        if (!isEmpty) {
            ToastUtil.showMyShortToast(R.string.toast_net_broken_cache);
        } else {
            showState(LoadState.ERROR);
            mReloadBtn.setVisibility(View.VISIBLE);

            // Any error that is not a ResponseException, null included, falls back to index 2.
            int index = 2;
            if (error instanceof ResponseException) {
                index = 1; // 响应失败
            } else if (error instanceof ConnectException) {
                index = 2;
            }
            mStatusTv.setText(LOAD_STATUS_STR[index]);
        }
    }

    @Override
    public void setReloadListener(OnReloadListener reloadListener) {
        mReloadListener = reloadListener;
    }

    /**
     * Notifies the listener first, then sets each view's visibility from the chosen state. A state
     * outside the four cases hides all three views.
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
        // The loading animation runs only while the loading layout is visible.
        if (loadingVisibility == View.VISIBLE) {
            mLoadingView.start();
        } else {
            mLoadingView.stop();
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
