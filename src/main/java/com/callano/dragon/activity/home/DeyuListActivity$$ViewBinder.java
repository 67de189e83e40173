/*
 * Binds the article list screen's swipe refresh layout, list view and toolbar title into the
 * activity's fields and sends back-button clicks to its onClick. Each lookup throws if its id is
 * absent from the layout, and unbind clears the three fields again.
 */
package com.callano.dragon.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.marshon.mrecyclerview.MRecyclerView;
import com.callano.dragon.R;

public class DeyuListActivity$$ViewBinder<T extends DeyuListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    // The back button is only given a debounced listener, so it has no field to null in unbind.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.toolbar_title = null;
  }
}
