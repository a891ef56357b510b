package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the profile progress row's ComposeView, set once in the constructor.
 */
public abstract class UserProfileProgressWrapperBinding extends ViewDataBinding {
  public final ComposeView composeView;

  public UserProfileProgressWrapperBinding(DataBindingComponent dataBindingComponent, View root,
      ComposeView composeView) {
    super((Object) dataBindingComponent, root, 0);
    this.composeView = composeView;
  }
}
