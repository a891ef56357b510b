package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemMealplanPropertyBinding implements ViewBinding {

  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView labelText;

  /**
   * The root and label are both TextViews passed separately. getRoot always returns the first
   * argument.
   */
  public ItemMealplanPropertyBinding(@NonNull TextView rootView, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
