package android.support.v7.widget;

/**
 * Stand-in for the Android support library's SimpleItemAnimator (the type of RecyclerView's default item
 * animator): rows change without animation in the RecyclerView stand-in, so its setting changes nothing.
 */
public class SimpleItemAnimator extends RecyclerView.ItemAnimator {

    public void setSupportsChangeAnimations(boolean supportsChangeAnimations) {
    }
}
