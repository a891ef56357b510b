package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the basic plan card's views, each set once in the constructor.
 */
public abstract class OnboardingUpgradeBasicLayoutBinding extends ViewDataBinding {
  public final MaterialButton actionButton;

  public final View divider;

  public OnboardingUpgradeBasicLayoutBinding(DataBindingComponent dataBindingComponent, View root,
      MaterialButton actionButton, View divider) {
    super((Object) dataBindingComponent, root, 0);
    this.actionButton = actionButton;
    this.divider = divider;
  }
}
