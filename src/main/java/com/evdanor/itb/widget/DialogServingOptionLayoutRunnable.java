/*
 * Wraps one of two DialogServingOptionLayout fraction-wheel tasks as a Runnable, so it can be
 * posted and later run against the layout held here.
 */
package com.evdanor.itb.widget;

// Runs the DialogServingOptionLayout task selected by kind.
public final class DialogServingOptionLayoutRunnable implements java.lang.Runnable {
  public final DialogServingOptionLayout layout;

  public DialogServingOptionLayoutRunnable(DialogServingOptionLayout layout, int kind) {
    this.kind = kind;
    this.layout = layout;
  }

  @java.lang.Override
  public final void run() {
    // Only kind 0 resets the fraction wheel; every other value restores it.
    switch(kind) {
      case 0:
      DialogServingOptionLayout.resetFractionWheel(layout);
      break;
      default:
      DialogServingOptionLayout.restoreFractionWheel(layout);
      break;
    }
  }

  public final int kind;
}
