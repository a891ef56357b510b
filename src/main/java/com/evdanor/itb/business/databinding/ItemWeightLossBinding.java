/*
 * Exposes a CardView as the root of a ViewBinding, and getRoot returns the stored field as it is
 * held.
 */
package com.evdanor.itb.business.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemWeightLossBinding implements ViewBinding {
  @NonNull
  private CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
