package com.callano.dragon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Toolbar container of the screens' title bar (back, title, right action in a horizontal row).
 */
public class AutoToolbar extends LinearLayout {

    /**
     * Only the XML constructor, so this view comes from layouts only.
     */
    public AutoToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
