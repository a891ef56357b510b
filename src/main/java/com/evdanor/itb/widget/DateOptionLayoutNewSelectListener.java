/*
 * Connects each of three date wheels to DateOptionLayoutNew, passing the selected position and its
 * text straight through.
 */
package com.evdanor.itb.widget;

// Forwards the wheel selection to the DateOptionLayoutNew handler selected by kind.
public final class DateOptionLayoutNewSelectListener implements com.evdanor.itb.widget.wheel.WheelRecyclerView.OnSelectListener {
  public final DateOptionLayoutNew layout;

  public DateOptionLayoutNewSelectListener(DateOptionLayoutNew layout, int kind) {
    this.kind = kind;
    this.layout = layout;
  }

  @java.lang.Override
  public final void onSelect(int p0, java.lang.String p1) {
    // Kind 0 updates the day, 1 the month, and every other value the year.
    switch(kind) {
      case 0:
      layout.updateDayOfMonth(p0, p1);
      break;
      case 1:
      layout.updateMonth(p0, p1);
      break;
      default:
      layout.updateYear(p0, p1);
      break;
    }
  }

  public final int kind;
}
