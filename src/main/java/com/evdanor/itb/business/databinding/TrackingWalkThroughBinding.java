package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Base binding of the tracking walk-through, written from TrackingWalkThroughBindingImpl: the views it
 * hands over, in its order, named after their ids.
 */
public abstract class TrackingWalkThroughBinding extends ViewDataBinding {
  @NonNull public final MaterialButton btnSearch;
  @NonNull public final MaterialButton btnSkip;
  @NonNull public final MaterialCardView cardBreakfast;
  @NonNull public final MaterialCardView cardDinner;
  @NonNull public final MaterialCardView cardLunch;
  @NonNull public final MaterialCardView cardSnack;
  @NonNull public final EditText etSearch;
  @NonNull public final ImageView ivClear;
  @NonNull public final LinearLayout layoutMeal;
  @NonNull public final RelativeLayout layoutSearch;
  @NonNull public final LinearLayout rootView;
  @NonNull public final TextView tvBigTitle;
  @NonNull public final TextView tvSmallTitle;
  @NonNull public final View underline;

  protected TrackingWalkThroughBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      MaterialButton btnSearch, MaterialButton btnSkip, MaterialCardView cardBreakfast,
      MaterialCardView cardDinner, MaterialCardView cardLunch, MaterialCardView cardSnack, EditText etSearch,
      ImageView ivClear, LinearLayout layoutMeal, RelativeLayout layoutSearch, LinearLayout rootView,
      TextView tvBigTitle, TextView tvSmallTitle, View underline) {
    super(bindingComponent, root, localFieldCount);
    this.btnSearch = btnSearch;
    this.btnSkip = btnSkip;
    this.cardBreakfast = cardBreakfast;
    this.cardDinner = cardDinner;
    this.cardLunch = cardLunch;
    this.cardSnack = cardSnack;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.layoutMeal = layoutMeal;
    this.layoutSearch = layoutSearch;
    this.rootView = rootView;
    this.tvBigTitle = tvBigTitle;
    this.tvSmallTitle = tvSmallTitle;
    this.underline = underline;
  }
}
