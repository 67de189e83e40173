/*
 * Meets the ViewBinder contract for SplashActivity, which binds no fields or listeners, so both
 * methods are empty.
 */
package com.callano.dragon.activity;

import butterknife.ButterKnife;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
  }

  @Override public void unbind(T target) {
  }
}
