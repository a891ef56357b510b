/*
 * Ties each of three serving wheels in DialogServingOptionLayout to a static handler. The handler
 * receives the layout plus the wheel's selected position and text.
 */
package com.evdanor.itb.widget;

// Forwards the wheel selection to the DialogServingOptionLayout handler selected by kind.
public final class DialogServingOptionLayoutSelectListener implements com.evdanor.itb.widget.wheel.WheelRecyclerView.OnSelectListener {
  public final DialogServingOptionLayout layout;

  public DialogServingOptionLayoutSelectListener(DialogServingOptionLayout layout, int kind) {
    this.kind = kind;
    this.layout = layout;
  }

  @java.lang.Override
  public final void onSelect(int p0, java.lang.String p1) {
    // Kind 0 is the serving size, 1 the fraction, and any other value the serving type.
    switch(kind) {
      case 0:
      DialogServingOptionLayout.onServingSizeSelected(layout, p0, p1);
      break;
      case 1:
      DialogServingOptionLayout.onFractionSelected(layout, p0, p1);
      break;
      default:
      DialogServingOptionLayout.onServingTypeSelected(layout, p0, p1);
      break;
    }
  }

  public final int kind;
}
