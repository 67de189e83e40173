package android.support.v7.widget;

/**
 * Stand-in for the Android support library's SimpleItemAnimator (the type of RecyclerView's default item
 * animator): holds the settings only, since rows change without animation in the RecyclerView stand-in.
 */
public class SimpleItemAnimator extends RecyclerView.ItemAnimator {
    private boolean mSupportsChangeAnimations = true;

    public void setSupportsChangeAnimations(boolean supportsChangeAnimations) {
        mSupportsChangeAnimations = supportsChangeAnimations;
    }

}
