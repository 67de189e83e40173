/*
 * Wires the layout views of CheckEveningLearningActivity into that activity and routes their
 * clicks. bind looks up each required view by resource id in the source, casts it to the type of
 * the matching activity field and stores it, and for clickable views attaches a debouncing
 * listener that forwards every click to the activity's single onClick method, which tells the
 * views apart by id. unbind later clears the stored view fields but leaves the listeners on the
 * views. Both methods assign the activity's fields directly, so those fields must stay non-private
 * and keep the exact names used here.
 */
package com.callano.dragon.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.dragon.R;

/**
 * The type parameter lets this binder serve the activity or any subclass of it, but every field it
 * touches is declared on CheckEveningLearningActivity itself.
 */
public class CheckEveningLearningActivity$$ViewBinder<T extends com.callano.dragon.activity.home.CheckEveningLearningActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run top to bottom, one per view, and findRequiredView throws an IllegalStateException
   * carrying the description string for the first id not found in source, so the fields after it
   * stay null. When bound with ButterKnife.bind(this) from the activity, source is the activity
   * itself.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view to the cast and, where
    // there is one, to setOnClickListener.
    View view;
    // castView casts to the declared type of the field being assigned, here a TextView; a layout
    // view of another type fails at this cast with the same description in the message.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.tv_ac_ckeck_list_detail_department, "field 'tvAcCkeckListDetailDepartment'");
    target.tvAcCkeckListDetailDepartment = finder.castView(view, R.id.tv_ac_ckeck_list_detail_department, "field 'tvAcCkeckListDetailDepartment'");
    view = finder.findRequiredView(source, R.id.tv_ac_ckeck_list_detail_major, "field 'tvAcCkeckListDetailMajor'");
    target.tvAcCkeckListDetailMajor = finder.castView(view, R.id.tv_ac_ckeck_list_detail_major, "field 'tvAcCkeckListDetailMajor'");
    view = finder.findRequiredView(source, R.id.tv_ac_ckeck_list_detail_major_, "field 'tv_ac_ckeck_list_detail_major_'");
    target.tv_ac_ckeck_list_detail_major_ = finder.castView(view, R.id.tv_ac_ckeck_list_detail_major_, "field 'tv_ac_ckeck_list_detail_major_'");
    view = finder.findRequiredView(source, R.id.tv_ac_ckeck_list_detail_class, "field 'tvAcCkeckListDetailClass'");
    target.tvAcCkeckListDetailClass = finder.castView(view, R.id.tv_ac_ckeck_list_detail_class, "field 'tvAcCkeckListDetailClass'");
    view = finder.findRequiredView(source, R.id.tv_ac_ckeck_list_detail_date, "field 'tvAcCkeckListDetailDate'");
    target.tvAcCkeckListDetailDate = finder.castView(view, R.id.tv_ac_ckeck_list_detail_date, "field 'tvAcCkeckListDetailDate'");
    view = finder.findRequiredView(source, R.id.tv_ac_ckeck_list_detail_date_, "field 'tv_ac_ckeck_list_detail_date_'");
    target.tv_ac_ckeck_list_detail_date_ = finder.castView(view, R.id.tv_ac_ckeck_list_detail_date_, "field 'tv_ac_ckeck_list_detail_date_'");
    view = finder.findRequiredView(source, R.id.tv_ac_ckeck_list_detail_week, "field 'tvAcCkeckListDetailWeek'");
    target.tvAcCkeckListDetailWeek = finder.castView(view, R.id.tv_ac_ckeck_list_detail_week, "field 'tvAcCkeckListDetailWeek'");
    view = finder.findRequiredView(source, R.id.tv_ac_ckeck_list_detail_year, "field 'tvAcCkeckListDetailYear'");
    target.tvAcCkeckListDetailYear = finder.castView(view, R.id.tv_ac_ckeck_list_detail_year, "field 'tvAcCkeckListDetailYear'");
    view = finder.findRequiredView(source, R.id.tv_ac_ckeck_list_detail_weeks, "field 'tvAcCkeckListDetailWeeks'");
    target.tvAcCkeckListDetailWeeks = finder.castView(view, R.id.tv_ac_ckeck_list_detail_weeks, "field 'tvAcCkeckListDetailWeeks'");
    view = finder.findRequiredView(source, R.id.tv_ac_ckeck_list_detail_class_, "field 'tv_ac_ckeck_list_detail_class_'");
    target.tv_ac_ckeck_list_detail_class_ = finder.castView(view, R.id.tv_ac_ckeck_list_detail_class_, "field 'tv_ac_ckeck_list_detail_class_'");
    view = finder.findRequiredView(source, R.id.tv_ac_ckeck_list_detail_year_, "field 'tv_ac_ckeck_list_detail_year_'");
    target.tv_ac_ckeck_list_detail_year_ = finder.castView(view, R.id.tv_ac_ckeck_list_detail_year_, "field 'tv_ac_ckeck_list_detail_year_'");
    // The two LinearLayout rows are stored so initView can change their visibility depending on
    // whether the screen is in class or dormitory mode.
    view = finder.findRequiredView(source, R.id.lin_ac_ckeck_list_detail_major, "field 'lin_ac_ckeck_list_detail_major'");
    target.lin_ac_ckeck_list_detail_major = finder.castView(view, R.id.lin_ac_ckeck_list_detail_major, "field 'lin_ac_ckeck_list_detail_major'");
    view = finder.findRequiredView(source, R.id.lin_ac_ckeck_list_detail_weeks, "field 'lin_ac_ckeck_list_detail_weeks'");
    target.lin_ac_ckeck_list_detail_weeks = finder.castView(view, R.id.lin_ac_ckeck_list_detail_weeks, "field 'lin_ac_ckeck_list_detail_weeks'");
    // The six EditText fields get no listener of their own; onClick reads their text at commit
    // time, and the keyboard for four of them is opened through the row containers bound further
    // down.
    view = finder.findRequiredView(source, R.id.et_bodo_num, "field 'etBodoNum'");
    target.etBodoNum = finder.castView(view, R.id.et_bodo_num, "field 'etBodoNum'");
    view = finder.findRequiredView(source, R.id.et_reali_num, "field 'etRealiNum'");
    target.etRealiNum = finder.castView(view, R.id.et_reali_num, "field 'etRealiNum'");
    view = finder.findRequiredView(source, R.id.et_ask_num, "field 'etAskNum'");
    target.etAskNum = finder.castView(view, R.id.et_ask_num, "field 'etAskNum'");
    view = finder.findRequiredView(source, R.id.et_truancy, "field 'etTruancy'");
    target.etTruancy = finder.castView(view, R.id.et_truancy, "field 'etTruancy'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.et_others, "field 'etOthers'");
    target.etOthers = finder.castView(view, R.id.et_others, "field 'etOthers'");
    // From here on, six option views are both stored and given a click listener; the description
    // names the field and the method so a missing view reports both uses.
    view = finder.findRequiredView(source, R.id.tv_ac_check_evening_learning_zhixu1, "field 'tvAcCheckEveningLearningZhixu1' and method 'onClick'");
    target.tvAcCheckEveningLearningZhixu1 = finder.castView(view, R.id.tv_ac_check_evening_learning_zhixu1, "field 'tvAcCheckEveningLearningZhixu1'");
    // DebouncingOnClickListener calls doClick only for the first click and ignores further ones
    // until the main thread re-enables clicks; ButterKnife shares that gate across all its
    // debouncing listeners, so a fast tap on a second option is dropped as well.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // All twelve listeners created in this method forward to the same target.onClick, which
          // chooses the action from the view id; renaming that method or changing its signature
          // breaks every one of these calls.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_ac_check_evening_learning_zhixu2, "field 'tvAcCheckEveningLearningZhixu2' and method 'onClick'");
    target.tvAcCheckEveningLearningZhixu2 = finder.castView(view, R.id.tv_ac_check_evening_learning_zhixu2, "field 'tvAcCheckEveningLearningZhixu2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_ac_check_evening_learning_zhixu3, "field 'tvAcCheckEveningLearningZhixu3' and method 'onClick'");
    target.tvAcCheckEveningLearningZhixu3 = finder.castView(view, R.id.tv_ac_check_evening_learning_zhixu3, "field 'tvAcCheckEveningLearningZhixu3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_ac_check_evening_learning_phone1, "field 'tvAcCheckEveningLearningPhone1' and method 'onClick'");
    target.tvAcCheckEveningLearningPhone1 = finder.castView(view, R.id.tv_ac_check_evening_learning_phone1, "field 'tvAcCheckEveningLearningPhone1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_ac_check_evening_learning_phone2, "field 'tvAcCheckEveningLearningPhone2' and method 'onClick'");
    target.tvAcCheckEveningLearningPhone2 = finder.castView(view, R.id.tv_ac_check_evening_learning_phone2, "field 'tvAcCheckEveningLearningPhone2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_ac_check_evening_learning_phone3, "field 'tvAcCheckEveningLearningPhone3' and method 'onClick'");
    target.tvAcCheckEveningLearningPhone3 = finder.castView(view, R.id.tv_ac_check_evening_learning_phone3, "field 'tvAcCheckEveningLearningPhone3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The back and commit buttons are looked up only to attach a listener; no field holds them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The four row containers are click-only as well; onClick uses a tap on each row to open the
    // soft keyboard for the EditText inside it.
    view = finder.findRequiredView(source, R.id.lin_bodo_num, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_reali_num, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_ask_num, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_truancy, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Sets all 26 stored view fields to null so the activity no longer holds the views; the twelve
   * click listeners stay attached to the views and still reference the target.
   */
  @Override
  public void unbind(T target) {
    target.toolbar_title = null;
    target.tvAcCkeckListDetailDepartment = null;
    target.tvAcCkeckListDetailMajor = null;
    target.tv_ac_ckeck_list_detail_major_ = null;
    target.tvAcCkeckListDetailClass = null;
    target.tvAcCkeckListDetailDate = null;
    target.tv_ac_ckeck_list_detail_date_ = null;
    target.tvAcCkeckListDetailWeek = null;
    target.tvAcCkeckListDetailYear = null;
    target.tvAcCkeckListDetailWeeks = null;
    target.tv_ac_ckeck_list_detail_class_ = null;
    target.tv_ac_ckeck_list_detail_year_ = null;
    target.lin_ac_ckeck_list_detail_major = null;
    target.lin_ac_ckeck_list_detail_weeks = null;
    target.etBodoNum = null;
    target.etRealiNum = null;
    target.etAskNum = null;
    target.etTruancy = null;
    target.etRemark = null;
    target.etOthers = null;
    target.tvAcCheckEveningLearningZhixu1 = null;
    target.tvAcCheckEveningLearningZhixu2 = null;
    target.tvAcCheckEveningLearningZhixu3 = null;
    target.tvAcCheckEveningLearningPhone1 = null;
    target.tvAcCheckEveningLearningPhone2 = null;
    target.tvAcCheckEveningLearningPhone3 = null;
  }
}
