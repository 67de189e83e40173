package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Android support library's RecyclerView: every adapter row is created, bound and kept as a
 * direct child (child index = layout position; no recycling). Adapter changes are applied at the next measure:
 * notifyDataSetChanged rebinds every row (recreating all rows when the count changed, or a row whose view type
 * changed), notifyItem(Range)Changed rebinds those rows.
 * The LayoutManager measures and places the rows, shifted up by the vertical scroll offset, so a row's getTop()
 * is relative to the visible top. With an UNSPECIFIED height the view is as tall as all its rows (nested lists
 * show everything); otherwise it scrolls vertically by touch drag, scrollBy and
 * LinearLayoutManager.scrollToPositionWithOffset, calling onScrolled / onScrollStateChanged and the listeners.
 */
public class RecyclerView extends ViewGroup {

    public static final int NO_POSITION = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private ItemAnimator mItemAnimator = new SimpleItemAnimator();
    private final List<ViewHolder> mHolders = new ArrayList<>();
    private final List<OnScrollListener> mScrollListeners = new ArrayList<>();
    private boolean mDataSetChanged;
    int mContentWidth;
    int mContentHeight;
    private int mScrollOffset;
    private int mScrollState = SCROLL_STATE_IDLE;
    private int mPendingPosition = NO_POSITION;
    private int mPendingOffset;
    private float mDownY;
    private float mLastY;
    private final int mTouchSlop;

    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            mDataSetChanged = true;
            requestLayout();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            for (int i = positionStart; i < positionStart + itemCount && i < mHolders.size(); i++) {
                mHolders.get(i).mNeedsBind = true;
            }
            requestLayout();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
        }
        clearRows();
        removeAllViews();
        mScrollOffset = 0;
        mDataSetChanged = true;
        requestLayout();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (mLayout != null) {
            mLayout.mRecyclerView = null;
        }
        mLayout = layout;
        if (layout != null) {
            layout.mRecyclerView = this;
        }
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    /** Kept for the callers; every row is measured anyway. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public ItemAnimator getItemAnimator() {
        return mItemAnimator;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    /** Hook called after every scroll, before the listeners. */
    public void onScrolled(int dx, int dy) {
    }

    /** Hook called when the scroll state changes, before the listeners. */
    public void onScrollStateChanged(int state) {
    }

    @Override
    public void scrollBy(int x, int y) {
        scrollToOffset(mScrollOffset + y, false);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return direction < 0 ? mScrollOffset > 0 : mScrollOffset < maxScrollOffset();
    }

    void scrollToPositionWithOffset(int position, int offset) {
        if (mDataSetChanged || position < 0 || position >= mHolders.size() || !isLaidOut()) {
            // The rows are not laid out yet: applied at the end of the next layout.
            mPendingPosition = position;
            mPendingOffset = offset;
            requestLayout();
        } else {
            applyScrollToPosition(position, offset);
        }
    }

    private void applyScrollToPosition(int position, int offset) {
        if (position < 0 || position >= mHolders.size()) {
            return;
        }
        View row = mHolders.get(position).itemView;
        int top = row.getTop() - ((MarginLayoutParams) row.getLayoutParams()).topMargin;
        scrollToOffset(mScrollOffset + top - getPaddingTop() - offset, true);
    }

    private int maxScrollOffset() {
        return Math.max(0, mContentHeight + getPaddingTop() + getPaddingBottom() - getHeight());
    }

    private void scrollToOffset(int offset, boolean dispatchAlways) {
        offset = Math.max(0, Math.min(offset, maxScrollOffset()));
        int dy = offset - mScrollOffset;
        mScrollOffset = offset;
        layoutRows();
        if (dy != 0 || dispatchAlways) {
            invalidate();
            onScrolled(0, dy);
            for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
                listener.onScrolled(this, 0, dy);
            }
        }
    }

    private void setScrollState(int state) {
        if (state == mScrollState) {
            return;
        }
        mScrollState = state;
        onScrollStateChanged(state);
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
            listener.onScrollStateChanged(this, state);
        }
    }

    private void clearRows() {
        for (ViewHolder holder : mHolders) {
            holder.mPosition = NO_POSITION;
        }
        mHolders.clear();
    }

    /** Brings the rows in line with the adapter: creates, recreates and (re)binds as notified. */
    @SuppressWarnings("unchecked")
    private void syncRows() {
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        boolean all = mDataSetChanged;
        mDataSetChanged = false;
        if (all && count != mHolders.size()) {
            clearRows();
            removeAllViewsInLayout();
        }
        for (int i = 0; i < count; i++) {
            ViewHolder holder = i < mHolders.size() ? mHolders.get(i) : null;
            int type = holder == null || all ? mAdapter.getItemViewType(i) : holder.mItemViewType;
            if (holder == null || holder.mItemViewType != type) {
                if (holder != null) {
                    holder.mPosition = NO_POSITION;
                    removeViewInLayout(holder.itemView);
                }
                holder = mAdapter.onCreateViewHolder(this, type);
                holder.mItemViewType = type;
                if (i < mHolders.size()) {
                    mHolders.set(i, holder);
                } else {
                    mHolders.add(holder);
                }
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                addViewInLayout(holder.itemView, i, lp == null ? generateDefaultLayoutParams() : lp, true);
            } else if (!all && !holder.mNeedsBind) {
                continue;
            }
            holder.mPosition = i;
            holder.mNeedsBind = false;
            mAdapter.onBindViewHolder(holder, i);
        }
    }

    private void layoutRows() {
        if (mLayout != null) {
            mLayout.layoutRows(getPaddingLeft(), getPaddingTop() - mScrollOffset,
                    getWidth() - getPaddingLeft() - getPaddingRight());
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        syncRows();
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int widthMode = MeasureSpec.getMode(widthSpec);
        int contentWidthSpec = widthMode == MeasureSpec.UNSPECIFIED ? widthSpec
                : MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(widthSpec) - horizontalPadding), widthMode);
        mContentWidth = 0;
        mContentHeight = 0;
        if (mLayout != null) {
            mLayout.measureRows(contentWidthSpec);
        }
        setMeasuredDimension(resolveSize(mContentWidth + horizontalPadding, widthSpec),
                resolveSize(mContentHeight + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mScrollOffset = Math.max(0, Math.min(mScrollOffset, maxScrollOffset()));
        layoutRows();
        if (mPendingPosition != NO_POSITION) {
            int position = mPendingPosition;
            mPendingPosition = NO_POSITION;
            applyScrollToPosition(position, mPendingOffset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        trackDrag(e);
        return mScrollState == SCROLL_STATE_DRAGGING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        trackDrag(e);
        return true;
    }

    /** A vertical drag past the touch slop scrolls the list with the finger (DRAGGING, then IDLE on release). */
    private void trackDrag(MotionEvent e) {
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = y;
                mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mScrollState != SCROLL_STATE_DRAGGING) {
                    int distance = (int) (mDownY - y);
                    if (Math.abs(distance) > mTouchSlop && mLayout != null) {
                        setScrollState(SCROLL_STATE_DRAGGING);
                        ViewParent parent = getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
                if (mScrollState == SCROLL_STATE_DRAGGING) {
                    int dy = (int) (mLastY - y);
                    mLastY -= dy;
                    scrollBy(0, dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release goes straight to IDLE here, with no fling and no SETTLING state; the
                // real view keeps scrolling with the release velocity.
                setScrollState(SCROLL_STATE_IDLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /** Layout parameters of a row: width, height and margins. */
    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> mObservers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            mObservers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            mObservers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver observer : new ArrayList<>(mObservers)) {
                observer.onChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (AdapterDataObserver observer : new ArrayList<>(mObservers)) {
                observer.onItemRangeChanged(positionStart, itemCount);
            }
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
            // This default turns a range change into onChanged, unlike the real class, whose
            // default does nothing.
            onChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType;
        boolean mNeedsBind;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** Index of the row in the RecyclerView, or NO_POSITION when it is no longer shown. */
        public final int getLayoutPosition() {
            return mPosition;
        }
    }

    /**
     * Measures and places the rows (the RecyclerView's children, in position order). Subclasses implement
     * measureRows (measure every row, then report the content size with setContentSize) and layoutRows.
     */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        /** Measures every row for a content-width spec (the view's width minus padding) and calls setContentSize. */
        public abstract void measureRows(int widthSpec);

        /** Places the rows in a content box of the given width whose top edge is at top (already scrolled). */
        public abstract void layoutRows(int left, int top, int width);

        protected void setContentSize(int width, int height) {
            mRecyclerView.mContentWidth = width;
            mRecyclerView.mContentHeight = height;
        }

        public int getChildCount() {
            return mRecyclerView == null ? 0 : mRecyclerView.getChildCount();
        }

        public View getChildAt(int index) {
            return mRecyclerView == null ? null : mRecyclerView.getChildAt(index);
        }

        /** The row view shown for a position, or null. */
        public View findViewByPosition(int position) {
            if (mRecyclerView == null || position < 0 || position >= mRecyclerView.mHolders.size()) {
                return null;
            }
            return mRecyclerView.mHolders.get(position).itemView;
        }
    }

    /** Rows change without animation here, so animation settings have nothing to change. */
    public abstract static class ItemAnimator {
        public void setChangeDuration(long changeDuration) {
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
