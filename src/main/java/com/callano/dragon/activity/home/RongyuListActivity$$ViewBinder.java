/*
 * Finds the activity's pull-to-refresh layout, recycler view and title text by id and stores them
 * in its fields, then sends clicks on the back view to the activity's onClick. bind must run
 * before those fields are read. unbind nulls only the three fields and leaves the click listener
 * in place.
 */
package com.callano.dragon.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.dragon.R;
import com.callano.dragon.widget.ptr.FMPtrFrameLayout;

public class RongyuListActivity$$ViewBinder<T extends RongyuListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_fans_ptr, "field 'mFmPtrFrameLayout'");
    target.mFmPtrFrameLayout = finder.castView(view, R.id.my_fans_ptr, "field 'mFmPtrFrameLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    // The back view is looked up only to attach a listener and is not stored in any field, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    // The debouncing listener drops rapid repeated clicks, so a double tap does not call onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mFmPtrFrameLayout = null;
    target.mRecyclerView = null;
    target.toolbar_title = null;
  }
}
