package com.callano.dragon.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid layout manager for a list nested in a scrolling parent (the list is measured in full).
 */
public class FullyGridLayoutManager1 extends GridLayoutManager {

    public FullyGridLayoutManager1(Context context, int spanCount) {
        super(context, spanCount);
    }
}
