/*
 * Links a wheel to WizardOptionLayout's static birth month or birth year handler. Each call passes
 * the layout, the wheel stored at construction, and the selected position and text.
 */
package com.evdanor.itb.widget;

// Forwards the wheel selection to the WizardOptionLayout handler selected by kind.
public final class WizardOptionLayoutSelectListener implements com.evdanor.itb.widget.wheel.WheelRecyclerView.OnSelectListener {
  public final WizardOptionLayout layout;

  public WizardOptionLayoutSelectListener(WizardOptionLayout layout,
      com.evdanor.itb.widget.wheel.WheelRecyclerView wheelView, int kind) {
    this.kind = kind;
    this.layout = layout;
    this.wheelView = wheelView;
  }

  @java.lang.Override
  public final void onSelect(int p0, java.lang.String p1) {
    // Kind 0 handles the month and any other value the year. The same stored wheel is passed on
    // every call, whichever handler runs.
    switch(kind) {
      case 0:
      WizardOptionLayout.selectBirthMonth(layout, wheelView, p0, p1);
      break;
      default:
      WizardOptionLayout.selectBirthYear(layout, wheelView, p0, p1);
      break;
    }
  }

  public final int kind;

  public final com.evdanor.itb.widget.wheel.WheelRecyclerView wheelView;
}
