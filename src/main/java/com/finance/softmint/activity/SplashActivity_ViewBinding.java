/*
 * Binds SplashActivity's longShadowsTextView field to the view with id title, found in the
 * window's decor view unless a root view is passed, and clears the field on unbind. unbind works
 * once; a second call throws IllegalStateException.
 */
package com.finance.softmint.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.softmint.R;
import com.sdsmdg.harjot.longshadows.LongShadowsTextView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.longShadowsTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'longShadowsTextView'", LongShadowsTextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.longShadowsTextView = null;
  }
}
