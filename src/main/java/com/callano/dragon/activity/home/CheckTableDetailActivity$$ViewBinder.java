/*
 * Connects the check-table detail layout to the activity's fields and sends clicks on the question
 * label and the back button to the activity's onClick. bind looks up each id with
 * findRequiredView, casts the view into its field and attaches debounced listeners. unbind nulls
 * the same fields so the activity stops referencing the views. bind has to run before any field is
 * used, and ButterKnife.bind in onCreate does that.
 */
package com.callano.dragon.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.dragon.R;

public class CheckTableDetailActivity$$ViewBinder<T extends CheckTableDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per binding, with the activity as both target and source. Each required lookup
   * throws if its id is missing, so every bound id must exist in the content view set before
   * ButterKnife.bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    // This view is both stored in a field and given a click listener, so its description names the
    // field and the onClick method together. The same view variable is then reused for the
    // listener below.
    view = finder.findRequiredView(source, R.id.tv_check_table_question, "field 'tv_check_table_question' and method 'onClick'");
    target.tv_check_table_question = finder.castView(view, R.id.tv_check_table_question, "field 'tv_check_table_question'");
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap on the question label opens one web page, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ac_ckeck_list_detail_department, "field 'tv_ac_ckeck_list_detail_department'");
    target.tv_ac_ckeck_list_detail_department = finder.castView(view, R.id.tv_ac_ckeck_list_detail_department, "field 'tv_ac_ckeck_list_detail_department'");
    view = finder.findRequiredView(source, R.id.tv_ac_ckeck_list_detail_major, "field 'tv_ac_ckeck_list_detail_major'");
    target.tv_ac_ckeck_list_detail_major = finder.castView(view, R.id.tv_ac_ckeck_list_detail_major, "field 'tv_ac_ckeck_list_detail_major'");
    view = finder.findRequiredView(source, R.id.tv_ac_ckeck_list_detail_year, "field 'tv_ac_ckeck_list_detail_year'");
    target.tv_ac_ckeck_list_detail_year = finder.castView(view, R.id.tv_ac_ckeck_list_detail_year, "field 'tv_ac_ckeck_list_detail_year'");
    view = finder.findRequiredView(source, R.id.tv_ac_ckeck_list_detail_class, "field 'tv_ac_ckeck_list_detail_class'");
    target.tv_ac_ckeck_list_detail_class = finder.castView(view, R.id.tv_ac_ckeck_list_detail_class, "field 'tv_ac_ckeck_list_detail_class'");
    view = finder.findRequiredView(source, R.id.tv_ac_ckeck_list_detail_date, "field 'tv_ac_ckeck_list_detail_date'");
    target.tv_ac_ckeck_list_detail_date = finder.castView(view, R.id.tv_ac_ckeck_list_detail_date, "field 'tv_ac_ckeck_list_detail_date'");
    view = finder.findRequiredView(source, R.id.tv_ac_ckeck_list_detail_major_, "field 'tv_ac_ckeck_list_detail_major_'");
    target.tv_ac_ckeck_list_detail_major_ = finder.castView(view, R.id.tv_ac_ckeck_list_detail_major_, "field 'tv_ac_ckeck_list_detail_major_'");
    view = finder.findRequiredView(source, R.id.tv_ac_ckeck_list_detail_year_, "field 'tv_ac_ckeck_list_detail_year_'");
    target.tv_ac_ckeck_list_detail_year_ = finder.castView(view, R.id.tv_ac_ckeck_list_detail_year_, "field 'tv_ac_ckeck_list_detail_year_'");
    view = finder.findRequiredView(source, R.id.ac_check_table_detail_score, "field 'ac_check_table_detail_score'");
    target.ac_check_table_detail_score = finder.castView(view, R.id.ac_check_table_detail_score, "field 'ac_check_table_detail_score'");
    view = finder.findRequiredView(source, R.id.ac_check_table_detail_ave, "field 'ac_check_table_detail_ave'");
    target.ac_check_table_detail_ave = finder.castView(view, R.id.ac_check_table_detail_ave, "field 'ac_check_table_detail_ave'");
    view = finder.findRequiredView(source, R.id.tv_check_table_title, "field 'tv_check_table_title'");
    target.tv_check_table_title = finder.castView(view, R.id.tv_check_table_title, "field 'tv_check_table_title'");
    // The back button gets only a listener and no field, which is why unbind below has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the same thirteen fields that bind assigned, so the activity no longer references the
   * views. Listeners already set on the views are left in place.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.toolbar_title = null;
    target.tv_check_table_question = null;
    target.tv_ac_ckeck_list_detail_department = null;
    target.tv_ac_ckeck_list_detail_major = null;
    target.tv_ac_ckeck_list_detail_year = null;
    target.tv_ac_ckeck_list_detail_class = null;
    target.tv_ac_ckeck_list_detail_date = null;
    target.tv_ac_ckeck_list_detail_major_ = null;
    target.tv_ac_ckeck_list_detail_year_ = null;
    target.ac_check_table_detail_score = null;
    target.ac_check_table_detail_ave = null;
    target.tv_check_table_title = null;
  }
}
