/*
 * Holds the clear and submit buttons, the promo code field and the toolbar of a promo layout as
 * final fields, set once by the constructor.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class AddPromoBinding extends ViewDataBinding {
  public final MaterialButton clearButton;

  public final MaterialButton submitButton;

  public final MaterialEditText promoCodeEdit;

  public final Toolbar toolbar;

  public AddPromoBinding(DataBindingComponent dataBindingComponent, View root,
      MaterialButton clearButton, MaterialButton submitButton, MaterialEditText promoCodeEdit,
      Toolbar toolbar) {
    // A count of 0 tells ViewDataBinding that this binding watches no observable fields.
    super((Object) dataBindingComponent, root, 0);
    this.clearButton = clearButton;
    this.submitButton = submitButton;
    this.promoCodeEdit = promoCodeEdit;
    this.toolbar = toolbar;
  }
}
