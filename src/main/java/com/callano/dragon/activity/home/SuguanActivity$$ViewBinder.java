/*
 * Connects a SuguanActivity to its layout: bind looks up views by id in source through the finder,
 * stores nine TextViews in the target's fields, and puts click listeners on seven views that all
 * forward to target.onClick. The clicked view is passed through unchanged, so target.onClick has
 * to tell the seven views apart by id. unbind clears only the stored fields. bind has to run after
 * the layout is set on source and before any of the nine fields are read.
 */
package com.callano.dragon.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.dragon.R;

public class SuguanActivity$$ViewBinder<T extends SuguanActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup throws from ButterKnife, with the quoted description in its message, if
   * the id is not in source, so every id here must exist in the layout. castView fails the same
   * way when the view found is not the field's type. The nine fields are assigned before any
   * listener is added.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.tv_check_record_department, "field 'tv_check_record_department'");
    target.tv_check_record_department = finder.castView(view, R.id.tv_check_record_department, "field 'tv_check_record_department'");
    view = finder.findRequiredView(source, R.id.tv_check_record_floor, "field 'tv_check_record_floor'");
    target.tv_check_record_floor = finder.castView(view, R.id.tv_check_record_floor, "field 'tv_check_record_floor'");
    view = finder.findRequiredView(source, R.id.tv_check_record_num, "field 'tv_check_record_num'");
    target.tv_check_record_num = finder.castView(view, R.id.tv_check_record_num, "field 'tv_check_record_num'");
    view = finder.findRequiredView(source, R.id.tv_check_record_start_time, "field 'tv_check_record_start_time'");
    target.tv_check_record_start_time = finder.castView(view, R.id.tv_check_record_start_time, "field 'tv_check_record_start_time'");
    view = finder.findRequiredView(source, R.id.tv_check_record_end_time, "field 'tv_check_record_end_time'");
    target.tv_check_record_end_time = finder.castView(view, R.id.tv_check_record_end_time, "field 'tv_check_record_end_time'");
    view = finder.findRequiredView(source, R.id.tv_check_record_date, "field 'tv_check_record_date'");
    target.tv_check_record_date = finder.castView(view, R.id.tv_check_record_date, "field 'tv_check_record_date'");
    view = finder.findRequiredView(source, R.id.tv_check_record_weeks, "field 'tv_check_record_weeks'");
    target.tv_check_record_weeks = finder.castView(view, R.id.tv_check_record_weeks, "field 'tv_check_record_weeks'");
    view = finder.findRequiredView(source, R.id.tv_check_record_week, "field 'tv_check_record_week'");
    target.tv_check_record_week = finder.castView(view, R.id.tv_check_record_week, "field 'tv_check_record_week'");
    // The description names a method rather than a field because this view is only used for its
    // click listener and is never stored on the target.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // on one of these views reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_check_into, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_check_record_department, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_check_record_floor, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_check_record_start_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_check_record_end_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_check_record_num, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the nine fields are set to null. The click listeners added in bind stay on their views,
   * and unbind does not touch the views themselves.
   */
  @Override public void unbind(T target) {
    target.toolbar_title = null;
    target.tv_check_record_department = null;
    target.tv_check_record_floor = null;
    target.tv_check_record_num = null;
    target.tv_check_record_start_time = null;
    target.tv_check_record_end_time = null;
    target.tv_check_record_date = null;
    target.tv_check_record_weeks = null;
    target.tv_check_record_week = null;
  }
}
