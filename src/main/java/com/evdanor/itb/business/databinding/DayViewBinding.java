/*
 * Holds a day text view and an optional background view. It also offers a static bind that
 * resolves an existing view to its binding.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class DayViewBinding extends ViewDataBinding {
  /**
   * Marked nullable, so callers must check it before use.
   */
  @Nullable
  public final View background;

  @NonNull
  public final MaterialTextView textDay;

  public DayViewBinding(DataBindingComponent _bindingComponent, View _root,
      View background, MaterialTextView textDay) {
    super((Object) _bindingComponent, _root, 0);
    this.background = background;
    this.textDay = textDay;
  }

    /**
     * Delegates to DataBindingUtil.bind, which infers the binding type from the view.
     */
    public static DayViewBinding bind(View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
