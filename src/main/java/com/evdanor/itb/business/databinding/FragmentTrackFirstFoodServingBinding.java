package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.evdanor.itb.business.R;
import com.evdanor.itb.widget.wheelpickerdialog.WheelPicker;
import com.google.android.material.button.MaterialButton;

/** View binding of fragment_track_first_food_serving: back, the serving rows, the picker and track. */
public final class FragmentTrackFirstFoodServingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final RecyclerView rvFoodServing;
  @NonNull
  public final WheelPicker servingPicker;
  @NonNull
  public final MaterialButton btnTrack;
  @NonNull
  public final Space space;
  @NonNull
  public final ScrollView scrollView;

  private FragmentTrackFirstFoodServingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    ivBack = rootView.findViewById(R.id.iv_back);
    rvFoodServing = rootView.findViewById(R.id.rv_food_serving);
    servingPicker = rootView.findViewById(R.id.serving_picker);
    btnTrack = rootView.findViewById(R.id.btn_track);
    space = rootView.findViewById(R.id.space);
    scrollView = rootView.findViewById(R.id.scroll_view);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackFirstFoodServingBinding bind(@NonNull View rootView) {
    return new FragmentTrackFirstFoodServingBinding((FrameLayout) rootView);
  }
}
