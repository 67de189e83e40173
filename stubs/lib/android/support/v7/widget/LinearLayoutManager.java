package android.support.v7.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the Android support library's LinearLayoutManager (vertical only): one row per line, each as
 * wide as the list (its own width rules apply), lines as tall as their rows (GONE rows take no space). Rows are
 * measured with an UNSPECIFIED height. getColumns() > 1 (GridLayoutManager) puts that many rows on each line,
 * each exactly 1/columns of the width, a line being as tall as its tallest row.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }

    /** Rows placed side by side on one line. */
    protected int getColumns() {
        return 1;
    }

    @Override
    public void measureRows(int widthSpec) {
        int columns = getColumns();
        int mode = View.MeasureSpec.getMode(widthSpec);
        int size = View.MeasureSpec.getSize(widthSpec);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int count = getChildCount();
        int maxWidth = 0;
        int height = 0;
        int lineHeight = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int horizontalMargins = lp.leftMargin + lp.rightMargin;
            int childWidthSpec;
            if (mode == View.MeasureSpec.UNSPECIFIED || columns == 1) {
                childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, horizontalMargins, lp.width);
            } else {
                childWidthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, size / columns - horizontalMargins),
                        View.MeasureSpec.EXACTLY);
            }
            child.measure(childWidthSpec, ViewGroup.getChildMeasureSpec(heightSpec, 0, lp.height));
            if (child.getVisibility() != View.GONE) {
                maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + horizontalMargins);
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
            if (i % columns == columns - 1 || i == count - 1) {
                height += lineHeight;
                lineHeight = 0;
            }
        }
        setContentSize(mode == View.MeasureSpec.EXACTLY ? size : maxWidth * columns, height);
    }

    @Override
    public void layoutRows(int left, int top, int width) {
        int columns = getColumns();
        int columnWidth = width / columns;
        int count = getChildCount();
        int y = top;
        int lineHeight = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                int x = left + (i % columns) * columnWidth + lp.leftMargin;
                int childTop = y + lp.topMargin;
                child.layout(x, childTop, x + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
            if (i % columns == columns - 1 || i == count - 1) {
                y += lineHeight;
                lineHeight = 0;
            }
        }
    }

    /** First row at least partly inside the visible area, or NO_POSITION. */
    public int findFirstVisibleItemPosition() {
        for (int i = 0; i < getChildCount(); i++) {
            if (isVisible(getChildAt(i))) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    private boolean isVisible(View child) {
        RecyclerView parent = mRecyclerView;
        return child.getVisibility() != View.GONE && child.getBottom() > parent.getPaddingTop()
                && child.getTop() < parent.getHeight() - parent.getPaddingBottom();
    }

    /** Scrolls so the row at position starts offset pixels below the top padding (clamped to the content). */
    public void scrollToPositionWithOffset(int position, int offset) {
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPositionWithOffset(position, offset);
        }
    }
}
