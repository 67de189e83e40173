package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Stand-in for the Android support library's ViewPager: the project only names the type and its
 * OnPageChangeListener (widget/banner/PageIndicator), so this is an empty view group.
 */
public class ViewPager extends ViewGroup {

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No pages are shown: the project uses only the listener type. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
