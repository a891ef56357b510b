/*
 * Holds non-null references to a flag image and two text views, passed in by a subclass. It
 * registers no observed local fields.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CountryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView codeText;

  /**
   * The 0 passed to the base constructor is the count of observed local fields, so no field change
   * will be routed to this binding.
   */
  public CountryItemBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView flagImage, TextView nameText, TextView codeText) {
    super((Object) _bindingComponent, _root, 0);
    this.flagImage = flagImage;
    this.nameText = nameText;
    this.codeText = codeText;
  }
}
