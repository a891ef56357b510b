/*
 * Abstract data-binding base for a category row that holds its icon, container and content views.
 * The ViewDataBinding parent gets zero local fields, so no observable is tracked.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView content;

  public ItemCategoriesBinding(DataBindingComponent bindingComponent, View root,
      ImageView icon, LinearLayout container, TextView content) {
    // The cast to Object selects the ViewDataBinding constructor that takes the component as
    // Object.
    super((Object) bindingComponent, root, 0);
    this.icon = icon;
    this.container = container;
    this.content = content;
  }
}
