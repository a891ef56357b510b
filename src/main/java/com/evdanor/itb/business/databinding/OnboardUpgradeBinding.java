/*
 * Abstract binding for the onboarding upgrade screen. It holds the basic and pro plan layout
 * bindings plus two public data fields, state and plans, that callers assign directly.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class OnboardUpgradeBinding extends ViewDataBinding {
  public final OnboardingUpgradeBasicLayoutBinding basicLayout;

  public final OnboardingUpgradeProLayoutBinding proLayout;

  /** The paywall's state and plans, as the fragment hands them on. */
  public com.evdanor.itb.business.viewmodel.UpgradeViewState state;

  /**
   * A plain field with no setter here, so assigning it does not request a rebind by itself.
   */
  public java.util.List<com.evdanor.itb.common.billing.PurchaseProduct> plans;

  public OnboardUpgradeBinding(DataBindingComponent _bindingComponent, View _root,
      OnboardingUpgradeBasicLayoutBinding basicLayout, OnboardingUpgradeProLayoutBinding proLayout) {
    // Reserves two local field slots, where the other bindings here pass 0.
    super((Object) _bindingComponent, _root, 2);
    this.basicLayout = basicLayout;
    this.proLayout = proLayout;
  }
}
