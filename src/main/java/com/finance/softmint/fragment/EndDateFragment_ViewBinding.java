/*
 * Links EndDateFragment's calendarView2 to the view with that id in a given layout, and clears the
 * field again on unbind.
 */
package com.finance.softmint.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.softmint.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class EndDateFragment_ViewBinding implements Unbinder {
  private EndDateFragment target;

  public EndDateFragment_ViewBinding(EndDateFragment target, View source) {
    this.target = target;

    // Throws if the layout has no such id or the view is not a MaterialCalendarView.
    target.calendarView2 = Utils.findRequiredViewAsType(source, R.id.calendarView2, "field 'calendarView2'", MaterialCalendarView.class);
  }

  @Override
  public void unbind() {
    EndDateFragment target = this.target;
    // Unbinding works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView2 = null;
  }
}
