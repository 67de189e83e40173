/*
 * Connects CheckListDetailOfSusheActivity to its inflated layout. bind looks up each required view
 * by resource id, casts it to the type of the matching activity field and stores it there. It then
 * gives the back and commit views debounced click listeners that both forward to the activity's
 * onClick. unbind sets every field that bind assigned back to null. The activity calls
 * ButterKnife.bind(this) right after setContentView, so the layout has to be inflated first and
 * must contain every id named here.
 */
package com.callano.dragon.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.dragon.R;
import com.callano.dragon.widget.AutoToolbar;
import com.callano.dragon.widget.HorizontalListView2;
import com.callano.dragon.widget.OverScrollView;

public class CheckListDetailOfSusheActivity$$ViewBinder<T extends CheckListDetailOfSusheActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Scratch reference reused for every lookup; only the cast result is kept, in the target
        // field.
        View view;
        // findRequiredView fails with an error that includes the quoted description when the id is
        // absent; castView then casts the view to the declared field type, here a TextView.
        view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
        target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");

        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        // Cast to the custom AutoToolbar, so the layout view with this id must be that class or a
        // subclass of it.
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");

        view = (View) finder.findRequiredView(source, R.id.tv_ac_ckeck_list_detail_department, "field 'tvAcCkeckListDetailDepartment'");
        target.tvAcCkeckListDetailDepartment = finder.castView(view, R.id.tv_ac_ckeck_list_detail_department, "field 'tvAcCkeckListDetailDepartment'");

        view = (View) finder.findRequiredView(source, R.id.tv_ac_ckeck_list_detail_major, "field 'tvAcCkeckListDetailMajor'");
        target.tvAcCkeckListDetailMajor = finder.castView(view, R.id.tv_ac_ckeck_list_detail_major, "field 'tvAcCkeckListDetailMajor'");

        // Fields with a trailing underscore hold the label views that sit beside the value views;
        // the activity rewrites these labels when it runs in dormitory mode.
        view = (View) finder.findRequiredView(source, R.id.tv_ac_ckeck_list_detail_major_, "field 'tv_ac_ckeck_list_detail_major_'");
        target.tv_ac_ckeck_list_detail_major_ = finder.castView(view, R.id.tv_ac_ckeck_list_detail_major_, "field 'tv_ac_ckeck_list_detail_major_'");

        view = (View) finder.findRequiredView(source, R.id.tv_ac_ckeck_list_detail_class, "field 'tvAcCkeckListDetailClass'");
        target.tvAcCkeckListDetailClass = finder.castView(view, R.id.tv_ac_ckeck_list_detail_class, "field 'tvAcCkeckListDetailClass'");

        view = (View) finder.findRequiredView(source, R.id.tv_ac_ckeck_list_detail_date, "field 'tvAcCkeckListDetailDate'");
        target.tvAcCkeckListDetailDate = finder.castView(view, R.id.tv_ac_ckeck_list_detail_date, "field 'tvAcCkeckListDetailDate'");


        view = (View) finder.findRequiredView(source, R.id.tv_ac_ckeck_list_detail_date_, "field 'tv_ac_ckeck_list_detail_date_'");
        target.tv_ac_ckeck_list_detail_date_ = finder.castView(view, R.id.tv_ac_ckeck_list_detail_date_, "field 'tv_ac_ckeck_list_detail_date_'");


        view = (View) finder.findRequiredView(source, R.id.tv_ac_ckeck_list_detail_week, "field 'tvAcCkeckListDetailWeek'");
        target.tvAcCkeckListDetailWeek = finder.castView(view, R.id.tv_ac_ckeck_list_detail_week, "field 'tvAcCkeckListDetailWeek'");


        view = (View) finder.findRequiredView(source, R.id.tv_ac_ckeck_list_detail_year, "field 'tvAcCkeckListDetailYear'");
        target.tvAcCkeckListDetailYear = finder.castView(view, R.id.tv_ac_ckeck_list_detail_year, "field 'tvAcCkeckListDetailYear'");


        view = (View) finder.findRequiredView(source, R.id.tv_ac_ckeck_list_detail_weeks, "field 'tvAcCkeckListDetailWeeks'");
        target.tvAcCkeckListDetailWeeks = finder.castView(view, R.id.tv_ac_ckeck_list_detail_weeks, "field 'tvAcCkeckListDetailWeeks'");


        view = (View) finder.findRequiredView(source, R.id.tv_ac_ckeck_list_detail_class_, "field 'tv_ac_ckeck_list_detail_class_'");
        target.tv_ac_ckeck_list_detail_class_ = finder.castView(view, R.id.tv_ac_ckeck_list_detail_class_, "field 'tv_ac_ckeck_list_detail_class_'");


        view = (View) finder.findRequiredView(source, R.id.tv_ac_ckeck_list_detail_year_, "field 'tv_ac_ckeck_list_detail_year_'");
        target.tv_ac_ckeck_list_detail_year_ = finder.castView(view, R.id.tv_ac_ckeck_list_detail_year_, "field 'tv_ac_ckeck_list_detail_year_'");


        view = (View) finder.findRequiredView(source, R.id.tv_weiji_reason, "field 'tv_weiji_reason'");
        target.tv_weiji_reason = finder.castView(view, R.id.tv_weiji_reason, "field 'tv_weiji_reason'");


        view = (View) finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");


        view = (View) finder.findRequiredView(source, R.id.et_weiji_reason, "field 'et_weiji_reason'");
        target.et_weiji_reason = finder.castView(view, R.id.et_weiji_reason, "field 'et_weiji_reason'");


        view = (View) finder.findRequiredView(source, R.id.et_handle, "field 'et_handle'");
        target.et_handle = finder.castView(view, R.id.et_handle, "field 'et_handle'");

        view = (View) finder.findRequiredView(source, R.id.et_remarks, "field 'et_remarks'");
        target.et_remarks = finder.castView(view, R.id.et_remarks, "field 'et_remarks'");
        // Row containers whose visibility initView changes depending on the screen mode chosen by
        // the "type" extra.
        view = (View) finder.findRequiredView(source, R.id.lin_ac_ckeck_list_detail_major, "field 'lin_ac_ckeck_list_detail_major'");
        target.lin_ac_ckeck_list_detail_major = finder.castView(view, R.id.lin_ac_ckeck_list_detail_major, "field 'lin_ac_ckeck_list_detail_major'");

        view = (View) finder.findRequiredView(source, R.id.lin_ac_ckeck_list_detail_weeks, "field 'lin_ac_ckeck_list_detail_weeks'");
        target.lin_ac_ckeck_list_detail_weeks = finder.castView(view, R.id.lin_ac_ckeck_list_detail_weeks, "field 'lin_ac_ckeck_list_detail_weeks'");

        // OverScrollView and HorizontalListView2 are project widgets; the horizontal list bound
        // next is the photo strip that receives the PhotoAdapter.
        view = (View) finder.findRequiredView(source, R.id.overScrollview, "field 'overScrollview'");
        target.overScrollview = finder.castView(view, R.id.overScrollview, "field 'overScrollview'");
        view = (View) finder.findRequiredView(source, R.id.hl_distribute_card_photo, "field 'hl_distribute_card_photo'");
        target.hl_distribute_card_photo = finder.castView(view, R.id.hl_distribute_card_photo, "field 'hl_distribute_card_photo'");

        // The back and commit views only get listeners and are not stored in fields. Their lookup
        // uses a method description, so a missing id names onClick in the error.
        view = (View) finder.findRequiredView(source, R.id.back, "method 'onClick'");
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // current one, so a quick double tap on commit reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_check_commit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.toolbar_title = null;
        target.toolbar = null;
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
        target.tv_weiji_reason = null;
        target.et_name = null;
        target.et_weiji_reason = null;
        target.et_handle = null;
        target.et_remarks = null;
        target.lin_ac_ckeck_list_detail_major = null;
        target.lin_ac_ckeck_list_detail_weeks = null;
        target.overScrollview = null;
        target.hl_distribute_card_photo = null;
    }
}
