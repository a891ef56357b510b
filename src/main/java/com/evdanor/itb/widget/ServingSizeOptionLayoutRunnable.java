package com.evdanor.itb.widget;

// Runs the ServingSizeOptionLayout task selected by kind.
public final class ServingSizeOptionLayoutRunnable implements java.lang.Runnable {
  public final ServingSizeOptionLayout layout;

  public ServingSizeOptionLayoutRunnable(ServingSizeOptionLayout layout, int kind) {
    this.kind = kind;
    this.layout = layout;
  }

  @java.lang.Override
  public final void run() {
    // Kind 0 calls scrollFractionWheel; any other kind calls scrollFractionWheelLater.
    switch(kind) {
      case 0:
      ServingSizeOptionLayout.scrollFractionWheel(layout);
      break;
      default:
      ServingSizeOptionLayout.scrollFractionWheelLater(layout);
      break;
    }
  }

  public final int kind;
}
