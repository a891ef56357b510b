/*
 * Base binding for a plan mismatch prompt. It exposes the prompt's three action buttons as final
 * fields, and the constructor fills them once from views that a subclass locates.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class LossPlanMismatchBinding extends ViewDataBinding {
  public static final int ZERO;

  static {
    ZERO = 0;
  }

  @NonNull
  public final MaterialButton btnBrowsePlans;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * Subclasses must pass the buttons in the order browse plans, cancel, continue.
   */
  public LossPlanMismatchBinding(DataBindingComponent bindingComponent, View root,
      MaterialButton btnBrowsePlans, MaterialButton btnCancel, MaterialButton btnContinue) {
    // The 0 is the count of observable local fields, so no field listeners are created.
    super((Object) bindingComponent, root, 0);
    this.btnBrowsePlans = btnBrowsePlans;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
  }
}
