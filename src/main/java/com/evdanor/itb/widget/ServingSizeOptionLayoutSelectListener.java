/*
 * Links each of three wheels in ServingSizeOptionLayout to the matching instance handler, passing
 * the selected position and text.
 */
package com.evdanor.itb.widget;

// Forwards the wheel selection to the ServingSizeOptionLayout handler selected by kind.
public final class ServingSizeOptionLayoutSelectListener implements com.evdanor.itb.widget.wheel.WheelRecyclerView.OnSelectListener {
  public final ServingSizeOptionLayout layout;

  public ServingSizeOptionLayoutSelectListener(ServingSizeOptionLayout layout, int kind) {
    this.kind = kind;
    this.layout = layout;
  }

  @java.lang.Override
  public final void onSelect(int p0, java.lang.String p1) {
    // Kind 0 is the serving size, 1 the fraction, and any other value the serving type.
    switch(kind) {
      case 0:
      layout.onServingSizeChanged(p0, p1);
      break;
      case 1:
      layout.onFractionChanged(p0, p1);
      break;
      default:
      layout.onServingTypeChanged(p0, p1);
      break;
    }
  }

  public final int kind;
}
