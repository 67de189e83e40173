/*
 * A ScrollView subclass with only the XML constructor, so it can be declared in layouts.
 */
package com.callano.dragon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Scroll container of the checklist forms.
 */
public class OverScrollView extends ScrollView {

    public OverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
