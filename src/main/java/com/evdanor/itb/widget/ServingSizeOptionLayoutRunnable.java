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
    // Kind 0 (a serving size change) and any other kind (a fraction change) select the wheel's
    // fraction position again, after the change that moved it.
    switch(kind) {
      case 0:
      layout.scrollFractionWheel();
      break;
      default:
      layout.scrollFractionWheel();
      break;
    }
  }

  public final int kind;
}
