/*
 * Connects the register screen's layout views to RegisterActivity. bind looks up each view by id,
 * casts it into the matching field, and routes clicks on four views to the activity's single
 * onClick. unbind clears the fields afterwards. bind must run after the activity's content view is
 * set, because every lookup here is required.
 */
package com.callano.dragon.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callano.dragon.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the given description in its message if the id is not
   * found in source, so a layout missing any of these ids stops binding at that point.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.toolbar_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.right, "field 'tvRight'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // then hands the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_edt_username, "field 'register_edt_username'");
    target.register_edt_username = finder.castView(view, R.id.register_edt_username, "field 'register_edt_username'");
    view = finder.findRequiredView(source, R.id.register_edt_phone, "field 'edtPhone'");
    target.edtPhone = finder.castView(view, R.id.register_edt_phone, "field 'edtPhone'");
    view = finder.findRequiredView(source, R.id.register_btn_security_code, "field 'btnCode' and method 'onClick'");
    target.btnCode = finder.castView(view, R.id.register_btn_security_code, "field 'btnCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_edt_code, "field 'edtCode'");
    target.edtCode = finder.castView(view, R.id.register_edt_code, "field 'edtCode'");
    view = finder.findRequiredView(source, R.id.register_edt_confirm_pwd, "field 'edtConfrimPwd'");
    target.edtConfrimPwd = finder.castView(view, R.id.register_edt_confirm_pwd, "field 'edtConfrimPwd'");
    view = finder.findRequiredView(source, R.id.register_edt_pwd, "field 'edtPwd'");
    target.edtPwd = finder.castView(view, R.id.register_edt_pwd, "field 'edtPwd'");
    // The back and submit views are looked up only to attach click listeners and are not stored in
    // any field.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_btn_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields set in bind are nulled; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvRight = null;
    target.register_edt_username = null;
    target.edtPhone = null;
    target.btnCode = null;
    target.edtCode = null;
    target.edtConfrimPwd = null;
    target.edtPwd = null;
  }
}
