/*
 * ButterKnife binding for EndDateFragment. The constructor finds the MaterialCalendarView by ID
 * and assigns it, throwing if the layout lacks it, and unbind clears it again.
 */
package com.beltabex.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltabex.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class EndDateFragment_ViewBinding implements Unbinder {
  private EndDateFragment target;

  @UiThread
  public EndDateFragment_ViewBinding(EndDateFragment target, View source) {
    this.target = target;

    target.calendarView2 = Utils.findRequiredViewAsType(source, R.id.calendarView2, "field 'calendarView2'", MaterialCalendarView.class);
  }

  @Override
  public void unbind() {
    EndDateFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView2 = null;
  }
}
