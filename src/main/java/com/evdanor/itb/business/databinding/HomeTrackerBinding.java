/*
 * Abstract ViewDataBinding base that declares no view fields and only forwards its three
 * constructor arguments.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HomeTrackerBinding extends ViewDataBinding {

  public HomeTrackerBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
