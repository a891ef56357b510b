package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds a RelativeLayout root and its button. Both are final, declared non-null and set once in
 * the constructor.
 */
public final class ItemBannerUpgradeCommunityBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton button;

  public ItemBannerUpgradeCommunityBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
