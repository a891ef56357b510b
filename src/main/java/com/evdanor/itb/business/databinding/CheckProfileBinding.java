/*
 * Holds the back and profile buttons of a profile-check layout, both set once in the constructor.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class CheckProfileBinding extends ViewDataBinding {
  public final MaterialButton backButton;

  public final MaterialButton profileButton;

  public CheckProfileBinding(DataBindingComponent dataBindingComponent, View root,
      MaterialButton backButton, MaterialButton profileButton) {
    // A count of 0 means no observable fields are tracked.
    super((Object) dataBindingComponent, root, 0);
    this.backButton = backButton;
    this.profileButton = profileButton;
  }
}
