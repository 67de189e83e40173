/*
 * Keeps an adapter and a dirty flag. The data-set observer sets the flag and requests layout. When
 * the flag is set, onMeasure removes every child and asks the adapter for a fresh view at each
 * position, then measures them as a LinearLayout.
 */
package com.callano.dragon.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A row holding one child per adapter item. The children are (re)built at the next layout pass
 * after setAdapter and after every notifyDataSetChanged of the adapter.
 */
public class HorizontalListView2 extends LinearLayout {

    private ListAdapter mAdapter;

    /**
     * Set by the observer and cleared by the next onMeasure, so several changes before one layout
     * pass cause one rebuild.
     */
    private boolean mDataChanged;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            // An invalidated data set is handled the same way as a changed one.
            onChanged();
        }
    };

    public HorizontalListView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            // Unregistering the old adapter keeps its later changes from rebuilding this row.
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        // The adapter must not be null, since it is registered at once.
        mAdapter.registerDataSetObserver(mObserver);
        // The row is marked dirty right away, so the first layout pass builds the children.
        mObserver.onChanged();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mDataChanged) {
            mDataChanged = false;
            // The InLayout variants do not request another layout, which would loop because this
            // runs inside measure.
            removeAllViewsInLayout();
            for (int i = 0; i < mAdapter.getCount(); i++) {
                // No convertView is passed, so every rebuild inflates new views.
                View child = mAdapter.getView(i, null, this);
                ViewGroup.LayoutParams params = child.getLayoutParams();
                // Index -1 appends. A child without layout params gets this LinearLayout's
                // defaults, which are wrap_content in both directions for a horizontal row.
                addViewInLayout(child, -1, params != null ? params : generateDefaultLayoutParams(), true);
            }
        }
        // This runs after the children are added, so they are included in this measure.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
