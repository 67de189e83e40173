/*
 * Lets a pull-to-refresh frame start a pull only while the view given to the constructor is at its
 * top, and turns each refresh start into an onRefresh() call on the listener set last.
 */
package com.callano.dragon.widget.ptr;

import android.view.View;

import com.levylin.lib.net.loader.helper.listener.OnRefreshListener;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 只在内容滚到顶部时允许下拉，下拉刷新开始时通知监听者
 */
public class SimplePtrHandler implements PtrHandler {
    private View mContent;
    private OnRefreshListener mListener;

    public SimplePtrHandler(View content) {
        mContent = content;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mContent, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // With no listener the refresh still begins; only the callback is skipped.
        if (mListener != null) {
            mListener.onRefresh();
        }
    }
}
