package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ItemBecomeProHeaderBinding implements ViewBinding {

  @NonNull
  public final MaterialCardView rootView;

  /**
   * Only the card root is stored. The group, radio and text arguments must be non-null but are not
   * kept, so callers cannot reach those views through this binding.
   */
  public ItemBecomeProHeaderBinding(@NonNull MaterialCardView rootView,
      @NonNull Group group, @NonNull RadioButton rbMonth, @NonNull RadioButton rbYear,
      @NonNull RadioGroup rgPlans, @NonNull TextView title, @NonNull TextView tvMonth,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
