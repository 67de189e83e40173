/*
 * Connects CheckListDetailActivity to its layout. bind finds each required view in source, casts
 * it to the type of the matching field and stores it there, then attaches click handlers to the
 * back and commit views. unbind later clears the same seventeen view fields. bind must run after
 * the layout is inflated, because every lookup is required and fails when its id is absent.
 */
package com.callano.dragon.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.dragon.R;

/**
 * T is bounded by CheckListDetailActivity so its fields and onClick can be assigned and called
 * directly, which means those members must stay visible to this package.
 */
public class CheckListDetailActivity$$ViewBinder<T extends CheckListDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each pair first finds the view, failing with the
        // quoted description when the id is missing, then casts it to the field's declared type,
        // so a layout whose view has another class fails here during bind rather than at first
        // use.
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
        target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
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
        // These two LinearLayout rows are the ones initView shows or hides depending on the screen
        // type.
        view = finder.findRequiredView(source, R.id.lin_ac_ckeck_list_detail_major, "field 'lin_ac_ckeck_list_detail_major'");
        target.lin_ac_ckeck_list_detail_major = finder.castView(view, R.id.lin_ac_ckeck_list_detail_major, "field 'lin_ac_ckeck_list_detail_major'");
        view = finder.findRequiredView(source, R.id.lin_ac_ckeck_list_detail_weeks, "field 'lin_ac_ckeck_list_detail_weeks'");
        target.lin_ac_ckeck_list_detail_weeks = finder.castView(view, R.id.lin_ac_ckeck_list_detail_weeks, "field 'lin_ac_ckeck_list_detail_weeks'");
        view = finder.findRequiredView(source, R.id.overScrollview, "field 'overScrollview'");
        target.overScrollview = finder.castView(view, R.id.overScrollview, "field 'overScrollview'");
        // Back and commit get no field, only a listener, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    // DebouncingOnClickListener passes on one click and ignores further clicks
                    // until the main thread runs the re-enable step it posts, so a very fast
                    // double tap reaches onClick once.
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // Commit shares the same onClick as back; that method tells them apart by view id, so both
        // ids must stay in its switch.
        view = finder.findRequiredView(source, R.id.btn_check_commit, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Nulls each field that bind assigned, in the same order. The listeners on back and commit
     * stay attached to their views and still reference target.
     */
    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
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
        target.lin_ac_ckeck_list_detail_major = null;
        target.lin_ac_ckeck_list_detail_weeks = null;
        target.overScrollview = null;
    }
}
