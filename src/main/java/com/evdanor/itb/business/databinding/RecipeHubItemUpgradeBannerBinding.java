/*
 * Abstract binding for a recipe-hub upgrade banner that exposes no views and only forwards its
 * component, root and field count to ViewDataBinding.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecipeHubItemUpgradeBannerBinding extends ViewDataBinding {
  protected RecipeHubItemUpgradeBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
