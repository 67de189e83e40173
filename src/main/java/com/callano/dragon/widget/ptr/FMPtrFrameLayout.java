package com.callano.dragon.widget.ptr;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 下拉刷新布局，带 ultra-ptr 的经典下拉头（箭头 + 下拉刷新 / 释放刷新 / 加载中 文字）
 */
public class FMPtrFrameLayout extends PtrFrameLayout {

    public FMPtrFrameLayout(Context context) {
        // A layout built in code gets the same header as one inflated from XML.
        this(context, null);
    }

    public FMPtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The header is both the view and a UI handler, so it shows the pull and also follows its
        // state.
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        setHeaderView(header);
        addPtrUIHandler(header);
        // the pull completes as soon as refreshComplete() is called, not after a minimum time
        setLoadingMinTime(0);
    }

    /**
     * PtrFrameLayout moves the header by a runnable that posts itself again until its Scroller is done; run each step
     * on the next frame, so the clock moves on between steps instead of the step spinning in one message loop.
     */
    @Override
    public boolean post(Runnable action) {
        postOnAnimation(action);
        // postOnAnimation returns nothing, so true is returned and the action counts as queued.
        return true;
    }
}
