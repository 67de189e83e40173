package android.support.v7.widget;

import android.content.Context;

/**
 * Stand-in for the Android support library's GridLayoutManager (vertical only): spanCount equally wide rows
 * per line, each line as tall as its tallest row; every LinearLayoutManager call works on it.
 */
public class GridLayoutManager extends LinearLayoutManager {
    private final int mSpanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        // A span count below 1 becomes 1 here, where the real class throws
        // IllegalArgumentException.
        mSpanCount = Math.max(1, spanCount);
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    @Override
    protected int getColumns() {
        return mSpanCount;
    }
}
