/*
 * Binds a property row whose whole layout is a single TextView. inflate casts the inflated view to
 * TextView and passes it twice, so after inflate rootView and labelText are the same object.
 */
package com.evdanor.itb.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;

public final class ItemMealplanPropertyBinding implements ViewBinding {

  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView labelText;

  /**
   * Callers that use the constructor directly may pass two different views; inflate never does.
   */
  public ItemMealplanPropertyBinding(@NonNull TextView rootView, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  /** Inflates item_mealplan_property, whose root is the label itself. */
  @NonNull
  public static ItemMealplanPropertyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    TextView root = (TextView) inflater.inflate(R.layout.item_mealplan_property, parent, attachToParent);
    return new ItemMealplanPropertyBinding(root, root);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
