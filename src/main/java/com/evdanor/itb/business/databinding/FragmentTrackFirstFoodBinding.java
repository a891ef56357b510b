package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;
import com.google.android.material.button.MaterialButton;

/** View binding of fragment_track_first_food: skip, the food chips, search and load more. */
public final class FragmentTrackFirstFoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView tvSkip;
  @NonNull
  public final TextView tvSearch;
  @NonNull
  public final RecyclerView rvFoods;
  @NonNull
  public final TextView btnLoadMore;
  @NonNull
  public final MaterialButton btnSearch;

  private FragmentTrackFirstFoodBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    tvSkip = rootView.findViewById(R.id.tv_skip);
    tvSearch = rootView.findViewById(R.id.tv_search);
    rvFoods = rootView.findViewById(R.id.rv_foods);
    btnLoadMore = rootView.findViewById(R.id.btn_load_more);
    btnSearch = rootView.findViewById(R.id.btn_search);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackFirstFoodBinding bind(@NonNull View rootView) {
    return new FragmentTrackFirstFoodBinding((LinearLayout) rootView);
  }
}
