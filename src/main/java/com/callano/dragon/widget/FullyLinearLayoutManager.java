package com.callano.dragon.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical layout manager for a list nested in a scrolling parent (the list is measured in full).
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    /**
     * Default vertical orientation, not reversed.
     */
    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
