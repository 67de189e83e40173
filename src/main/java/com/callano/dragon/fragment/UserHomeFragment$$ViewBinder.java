/*
 * Binds the fragment's two RecyclerViews by id, failing with the field name if either is missing.
 * unbind nulls both fields, and the fragment's onDestroyView triggers it through
 * ButterKnife.unbind.
 */
package com.callano.dragon.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.callano.dragon.R;

public class UserHomeFragment$$ViewBinder<T extends UserHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recycler_view_h, "field 'recycler_view_h'");
    target.recycler_view_h = (RecyclerView) finder.castView(view, R.id.recycler_view_h, "field 'recycler_view_h'");
    view = (View) finder.findRequiredView(source, R.id.recycler_view_v, "field 'recycler_view_v'");
    target.recycler_view_v = (RecyclerView) finder.castView(view, R.id.recycler_view_v, "field 'recycler_view_v'");
  }

  @Override public void unbind(T target) {
    target.recycler_view_h = null;
    target.recycler_view_v = null;
  }
}
