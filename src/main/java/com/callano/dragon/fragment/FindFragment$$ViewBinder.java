/*
 * Binds the views of a FindFragment's layout to the fragment's fields, routes clicks on eight of
 * those views to its single onClick handler, and later clears the fields. bind finds each id under
 * source through the Finder, casts the view to the field's type and stores it on target. unbind
 * nulls the same 24 fields. bind must run after the layout is inflated and before any field is
 * read, and unbind only after the fields are no longer used; the fragment triggers both through
 * ButterKnife.bind and ButterKnife.unbind.
 */
package com.callano.dragon.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.dragon.R;

/**
 * Typed on T extends FindFragment, so this binder can fill FindFragment or any subclass of it. It
 * writes the fields directly, so in the language those fields cannot be private.
 */
public class FindFragment$$ViewBinder<T extends FindFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per inflated view tree, with source as the root view the fragment passes in. Every
   * lookup goes through finder, so a missing id fails during bind instead of leaving a null field
   * to crash later. The text argument only names the field or method in that failure's message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. A view that gets both a field and a listener is held
    // here across the two steps.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    // castView turns the found View into the field's declared type, here a TextView. A layout
    // whose id points at another widget type therefore fails during bind.
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    // The floor row is the only view that is both stored in a field and given a click listener,
    // which is why its failure text names the field and onClick.
    view = finder.findRequiredView(source, R.id.lin_check_record_floor, "field 'lin_check_record_floor' and method 'onClick'");
    target.lin_check_record_floor = finder.castView(view, R.id.lin_check_record_floor, "field 'lin_check_record_floor'");
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every listener forwards to the same onClick, which tells the views apart by id. Adding a
        // clickable view means binding it here and adding a case in that switch.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_check_record_dorm, "field 'lin_check_record_dorm'");
    target.lin_check_record_dorm = finder.castView(view, R.id.lin_check_record_dorm, "field 'lin_check_record_dorm'");
    view = finder.findRequiredView(source, R.id.lin_check_record_year, "field 'lin_check_record_year'");
    target.lin_check_record_year = finder.castView(view, R.id.lin_check_record_year, "field 'lin_check_record_year'");
    view = finder.findRequiredView(source, R.id.lin_check_record_date, "field 'lin_check_record_date'");
    target.lin_check_record_date = finder.castView(view, R.id.lin_check_record_date, "field 'lin_check_record_date'");
    view = finder.findRequiredView(source, R.id.lin_check_record_weeks, "field 'lin_check_record_weeks'");
    target.lin_check_record_weeks = finder.castView(view, R.id.lin_check_record_weeks, "field 'lin_check_record_weeks'");
    view = finder.findRequiredView(source, R.id.lin_check_record_week, "field 'lin_check_record_week'");
    target.lin_check_record_week = finder.castView(view, R.id.lin_check_record_week, "field 'lin_check_record_week'");
    // The start and end time outer rows are kept as fields for showing and hiding. The inner rows
    // that take the clicks are bound further down with no field.
    view = finder.findRequiredView(source, R.id.lin_check_record_start_time_outer, "field 'lin_check_record_start_time_outer'");
    target.lin_check_record_start_time_outer = finder.castView(view, R.id.lin_check_record_start_time_outer, "field 'lin_check_record_start_time_outer'");
    view = finder.findRequiredView(source, R.id.lin_check_record_end_time_outer, "field 'lin_check_record_end_time_outer'");
    target.lin_check_record_end_time_outer = finder.castView(view, R.id.lin_check_record_end_time_outer, "field 'lin_check_record_end_time_outer'");
    view = finder.findRequiredView(source, R.id.iv_check_record_year, "field 'iv_check_record_year'");
    target.iv_check_record_year = finder.castView(view, R.id.iv_check_record_year, "field 'iv_check_record_year'");
    view = finder.findRequiredView(source, R.id.tv_check_record_classes, "field 'tv_check_record_classes'");
    target.tv_check_record_classes = finder.castView(view, R.id.tv_check_record_classes, "field 'tv_check_record_classes'");
    view = finder.findRequiredView(source, R.id.tv_check_record_classes2, "field 'tv_check_record_classes2'");
    target.tv_check_record_classes2 = finder.castView(view, R.id.tv_check_record_classes2, "field 'tv_check_record_classes2'");
    // Each classes row likewise has an outer container kept as a field, while its inner row is
    // bound below for clicks only.
    view = finder.findRequiredView(source, R.id.lin_check_record_classes2_outer, "field 'lin_check_record_classes2_outer'");
    target.lin_check_record_classes2_outer = finder.castView(view, R.id.lin_check_record_classes2_outer, "field 'lin_check_record_classes2_outer'");
    view = finder.findRequiredView(source, R.id.lin_check_record_classes_outer, "field 'lin_check_record_classes_outer'");
    target.lin_check_record_classes_outer = finder.castView(view, R.id.lin_check_record_classes_outer, "field 'lin_check_record_classes_outer'");
    view = finder.findRequiredView(source, R.id.tv_check_record_department, "field 'tv_check_record_department'");
    target.tv_check_record_department = finder.castView(view, R.id.tv_check_record_department, "field 'tv_check_record_department'");
    view = finder.findRequiredView(source, R.id.tv_check_record_date, "field 'tv_check_record_date'");
    target.tv_check_record_date = finder.castView(view, R.id.tv_check_record_date, "field 'tv_check_record_date'");
    view = finder.findRequiredView(source, R.id.tv_check_record_weeks, "field 'tv_check_record_weeks'");
    target.tv_check_record_weeks = finder.castView(view, R.id.tv_check_record_weeks, "field 'tv_check_record_weeks'");
    view = finder.findRequiredView(source, R.id.tv_check_record_week, "field 'tv_check_record_week'");
    target.tv_check_record_week = finder.castView(view, R.id.tv_check_record_week, "field 'tv_check_record_week'");
    view = finder.findRequiredView(source, R.id.tv_check_record_year, "field 'tv_check_record_year'");
    target.tv_check_record_year = finder.castView(view, R.id.tv_check_record_year, "field 'tv_check_record_year'");
    view = finder.findRequiredView(source, R.id.tv_check_record_start_time, "field 'tv_check_record_start_time'");
    target.tv_check_record_start_time = finder.castView(view, R.id.tv_check_record_start_time, "field 'tv_check_record_start_time'");
    view = finder.findRequiredView(source, R.id.tv_check_record_end_time, "field 'tv_check_record_end_time'");
    target.tv_check_record_end_time = finder.castView(view, R.id.tv_check_record_end_time, "field 'tv_check_record_end_time'");
    view = finder.findRequiredView(source, R.id.tv_check_record_floor, "field 'tv_check_record_floor'");
    target.tv_check_record_floor = finder.castView(view, R.id.tv_check_record_floor, "field 'tv_check_record_floor'");
    view = finder.findRequiredView(source, R.id.tv_check_record_num, "field 'tv_check_record_num'");
    target.tv_check_record_num = finder.castView(view, R.id.tv_check_record_num, "field 'tv_check_record_num'");
    // back is stored so the fragment can hide it.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // From here on the views get no field. The lookup still requires each to exist, but each is
    // used only to attach a listener: first the query button, then six pickable rows.
    view = finder.findRequiredView(source, R.id.btn_check_into, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The department row has a listener but no field; the fragment changes its text through
    // tv_check_record_department instead.
    view = finder.findRequiredView(source, R.id.lin_check_record_department, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_check_record_classes2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_check_record_classes, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_check_record_num, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_check_record_start_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_check_record_end_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the 24 fields that bind sets, so the fragment drops its references to the old
   * view tree. The click listeners are left attached to those views.
   */
  @Override public void unbind(T target) {
    target.toolbar_title = null;
    target.lin_check_record_floor = null;
    target.lin_check_record_dorm = null;
    target.lin_check_record_year = null;
    target.lin_check_record_date = null;
    target.lin_check_record_weeks = null;
    target.lin_check_record_week = null;
    target.lin_check_record_start_time_outer = null;
    target.lin_check_record_end_time_outer = null;
    target.iv_check_record_year = null;
    target.tv_check_record_classes = null;
    target.tv_check_record_classes2 = null;
    target.lin_check_record_classes2_outer = null;
    target.lin_check_record_classes_outer = null;
    target.tv_check_record_department = null;
    target.tv_check_record_date = null;
    target.tv_check_record_weeks = null;
    target.tv_check_record_week = null;
    target.tv_check_record_year = null;
    target.tv_check_record_start_time = null;
    target.tv_check_record_end_time = null;
    target.tv_check_record_floor = null;
    target.tv_check_record_num = null;
    target.back = null;
  }
}
