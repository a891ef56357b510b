package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the pro plan card's views, each set once in the constructor.
 */
public abstract class OnboardingUpgradeProLayoutBinding extends ViewDataBinding {
  public final MaterialButton actionButton;

  public final View divider;

  public final LayoutUpgradeSelectBtnsBinding upgradeButtons;

  public final TextView tvOriginPrice;

  public OnboardingUpgradeProLayoutBinding(DataBindingComponent dataBindingComponent, View root,
      MaterialButton actionButton, View divider, LayoutUpgradeSelectBtnsBinding upgradeButtons,
      TextView tvOriginPrice) {
    super((Object) dataBindingComponent, root, 0);
    this.actionButton = actionButton;
    this.divider = divider;
    this.upgradeButtons = upgradeButtons;
    this.tvOriginPrice = tvOriginPrice;
  }
}
