/*
 * Holds the views of a banner row, a RelativeLayout root and its button, inside the
 * ViewDataBinding base while binding no variables. Either constructor fills the same two fields:
 * one takes views the caller already has, and the other serves the data-binding path. Every
 * binding hook reports that nothing is pending, accepted or changed.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public class ItemBannerUpgradeCommunityBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton button;

  public ItemBannerUpgradeCommunityBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton button) {
    // Passes no binding component and zero local fields, since nothing is observed.
    super(null, rootView, 0);
    this.rootView = rootView;
    this.button = button;
  }

  // The data-binding form, which ItemBannerUpgradeCommunityBindingImpl calls with its views, button first.
  protected ItemBannerUpgradeCommunityBinding(Object bindingComponent, View root, int localFieldCount,
      MaterialButton btnUnlock, TextView tvSubtitle, TextView tvTitle) {
    super(bindingComponent, root, localFieldCount);
    // The root must be a RelativeLayout, or this cast throws ClassCastException.
    this.rootView = (RelativeLayout) root;
    this.button = btnUnlock;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  // The view-binding form binds no variables: nothing is ever pending.
  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
