/*
 * Links a wheel to DateOptionLayout and hands each selection the same three wheels. This lets the
 * day, month or year handler work with all three wheels, not only the one that fired.
 */
package com.evdanor.itb.widget;

// Forwards the wheel selection to the DateOptionLayout handler selected by kind.
public final class DateOptionLayoutSelectListener implements com.evdanor.itb.widget.wheel.WheelRecyclerView.OnSelectListener {
  public final DateOptionLayout layout;

  public DateOptionLayoutSelectListener(DateOptionLayout layout,
      com.evdanor.itb.widget.wheel.WheelRecyclerView wheelView,
      com.evdanor.itb.widget.wheel.WheelRecyclerView wheelView1,
      com.evdanor.itb.widget.wheel.WheelRecyclerView wheelView2, int kind) {
    // The constructor stores its first wheel argument in wheelView2 and its third in wheelView.
    // onSelect passes wheelView2, wheelView1, wheelView, so the two swaps cancel out and handlers
    // receive the wheels in constructor order.
    this.wheelView = wheelView2;
    this.wheelView1 = wheelView1;
    this.kind = kind;
    this.layout = layout;
    this.wheelView2 = wheelView;
  }

  @java.lang.Override
  public final void onSelect(int p0, java.lang.String p1) {
    // Kind 0 is the day wheel, 1 the month wheel, and any other value the year wheel.
    switch(kind) {
      case 0:
      layout.handleDaySelected(wheelView2, wheelView1, wheelView, p0, p1);
      break;
      case 1:
      layout.handleMonthSelected(wheelView2, wheelView1, wheelView, p0, p1);
      break;
      default:
      layout.handleYearSelected(wheelView2, wheelView1, wheelView, p0, p1);
      break;
    }
  }

  public final com.evdanor.itb.widget.wheel.WheelRecyclerView wheelView;

  public final com.evdanor.itb.widget.wheel.WheelRecyclerView wheelView1;

  public final int kind;

  public final com.evdanor.itb.widget.wheel.WheelRecyclerView wheelView2;
}
