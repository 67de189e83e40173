/*
 * Connects the views of a CheckRecordActivity to its fields and click handler through
 * ButterKnife's ViewBinder contract. bind looks up each view by resource id inside the source,
 * stores it in the matching target field with castView, and for clickable ids attaches a listener
 * that forwards to target.onClick. Some ids get only a field, some only a click, and one gets
 * both. unbind later sets exactly the fifteen fields that bind filled back to null, so the
 * activity stops holding those views; it does not remove the click listeners.
 */
package com.callano.dragon.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.callano.dragon.R;

/**
 * Generated binder for CheckRecordActivity; T is bounded to that class so the package-private
 * fields and onClick can be reached directly.
 */
public class CheckRecordActivity$$ViewBinder<T extends com.callano.dragon.activity.home.CheckRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is needed only until its field is
    // set or its listener is attached.
    View view;
    // findRequiredView fails with an exception when the id is absent from the source; the
    // description string names what was being bound, so the message points to the missing field.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    // castView casts to the field's declared type, here the TextView that the activity declares
    // for toolbar_title.
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.lin_check_record, "field 'lin_check_record'");
    target.lin_check_record = finder.castView(view, R.id.lin_check_record, "field 'lin_check_record'");
    view = finder.findRequiredView(source, R.id.tv_check_record_department, "field 'tv_check_record_department'");
    target.tv_check_record_department = finder.castView(view, R.id.tv_check_record_department, "field 'tv_check_record_department'");
    view = finder.findRequiredView(source, R.id.tv_check_record_classes, "field 'tv_check_record_classes'");
    target.tv_check_record_classes = finder.castView(view, R.id.tv_check_record_classes, "field 'tv_check_record_classes'");
    view = finder.findRequiredView(source, R.id.tv_check_record_classes2, "field 'tv_check_record_classes2'");
    target.tv_check_record_classes2 = finder.castView(view, R.id.tv_check_record_classes2, "field 'tv_check_record_classes2'");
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
    view = finder.findRequiredView(source, R.id.tv_check_record_time_length, "field 'tv_check_record_time_length'");
    target.tv_check_record_time_length = finder.castView(view, R.id.tv_check_record_time_length, "field 'tv_check_record_time_length'");
    view = finder.findRequiredView(source, R.id.tv_check_record_time_length3, "field 'tv_check_record_time_length3'");
    target.tv_check_record_time_length3 = finder.castView(view, R.id.tv_check_record_time_length3, "field 'tv_check_record_time_length3'");
    view = finder.findRequiredView(source, R.id.lin_check_record_time_length, "field 'lin_check_record_time_length'");
    target.lin_check_record_time_length = finder.castView(view, R.id.lin_check_record_time_length, "field 'lin_check_record_time_length'");
    // This view is both stored in a field and given a click listener, which is why its description
    // mentions the field and the onClick method.
    view = finder.findRequiredView(source, R.id.lin_check_record_time_length3, "field 'lin_check_record_time_length3' and method 'onClick'");
    target.lin_check_record_time_length3 = finder.castView(view, R.id.lin_check_record_time_length3, "field 'lin_check_record_time_length3'");
    // ButterKnife's debouncing listener ignores further debounced clicks until the main thread
    // re-enables them after the current one, so a quick double tap calls onClick only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        // Every click target shares the single onClick method, which tells the views apart by
        // view.getId().
        target.onClick(p0);
      }
    });
    // The back view has no field in the activity; it is looked up only to attach the click
    // forwarding.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    // The submit button also has no field; its click runs the validation and request in the
    // activity's onClick.
    view = finder.findRequiredView(source, R.id.btn_check_into, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    // Row for the department picker; the TextView inside it is bound separately as
    // tv_check_record_department.
    view = finder.findRequiredView(source, R.id.lin_check_record_department, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_check_record_classes2, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_check_record_classes, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_check_record_start_time, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_check_record_end_time, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    // This id has no matching field; its clicks reach the onClick case that opens the period
    // picker.
    view = finder.findRequiredView(source, R.id.lin_check_record_time_length2, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the fields set in bind. Views that received just a listener keep it, because
   * nothing refers to them from the activity.
   */
  @Override
  public void unbind(T target) {
    target.toolbar_title = null;
    target.lin_check_record = null;
    target.tv_check_record_department = null;
    target.tv_check_record_classes = null;
    target.tv_check_record_classes2 = null;
    target.tv_check_record_date = null;
    target.tv_check_record_weeks = null;
    target.tv_check_record_week = null;
    target.tv_check_record_year = null;
    target.tv_check_record_start_time = null;
    target.tv_check_record_end_time = null;
    target.tv_check_record_time_length = null;
    target.tv_check_record_time_length3 = null;
    target.lin_check_record_time_length = null;
    target.lin_check_record_time_length3 = null;
  }
}
