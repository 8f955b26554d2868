/*
 * Binds the MaterialCalendarView with id calendarView1 into the StartDateFragment field of that
 * name when constructed. unbind sets that field back to null, and a second unbind throws because
 * the stored target is already cleared.
 */
package com.finance.softmint.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.softmint.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class StartDateFragment_ViewBinding implements Unbinder {
  private StartDateFragment target;

  @UiThread
  public StartDateFragment_ViewBinding(StartDateFragment target, View source) {
    this.target = target;

    target.calendarView1 = Utils.findRequiredViewAsType(source, R.id.calendarView1, "field 'calendarView1'", MaterialCalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartDateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView1 = null;
  }
}
