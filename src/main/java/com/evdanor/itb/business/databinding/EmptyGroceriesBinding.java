/*
 * Holds non-null references to an action button and a title text view, passed in by a subclass. It
 * registers no observed local fields.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class EmptyGroceriesBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView titleText;

  /**
   * The 0 passed to the base constructor means no observable fields are tracked for this binding.
   */
  public EmptyGroceriesBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialButton actionButton, TextView titleText) {
    super((Object) _bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.titleText = titleText;
  }
}
