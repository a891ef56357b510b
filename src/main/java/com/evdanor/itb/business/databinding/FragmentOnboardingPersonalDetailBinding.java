package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;
import com.evdanor.itb.widget.AsteriskLayout;
import com.evdanor.itb.widget.wheelpickerdialog.WheelPicker;

/**
 * View binding of fragment_onboarding_personal_detail: gender choice, the six picked fields,
 * continue, and the wheel picker below the scrolling form.
 */
public final class FragmentOnboardingPersonalDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final ScrollView scrollView;
  @NonNull
  public final TextView tvGenderHint;
  @NonNull
  public final TextView tvMale;
  @NonNull
  public final TextView tvFemale;
  @NonNull
  public final AsteriskLayout layoutNursing;
  @NonNull
  public final AsteriskLayout layoutBirth;
  @NonNull
  public final AsteriskLayout layoutHeight;
  @NonNull
  public final AsteriskLayout layoutWeight;
  @NonNull
  public final AsteriskLayout layoutGoalWeight;
  @NonNull
  public final AsteriskLayout layoutActivity;
  @NonNull
  public final Button btnContinue;
  @NonNull
  public final LinearLayout space;
  @NonNull
  public final WheelPicker wheelPicker;

  private FragmentOnboardingPersonalDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    ivBack = rootView.findViewById(R.id.iv_back);
    scrollView = rootView.findViewById(R.id.scroll_view);
    tvGenderHint = rootView.findViewById(R.id.tv_gender_hint);
    tvMale = rootView.findViewById(R.id.tv_male);
    tvFemale = rootView.findViewById(R.id.tv_female);
    layoutNursing = rootView.findViewById(R.id.layout_nursing);
    layoutBirth = rootView.findViewById(R.id.layout_birth);
    layoutHeight = rootView.findViewById(R.id.layout_height);
    layoutWeight = rootView.findViewById(R.id.layout_weight);
    layoutGoalWeight = rootView.findViewById(R.id.layout_goal_weight);
    layoutActivity = rootView.findViewById(R.id.layout_activity);
    btnContinue = rootView.findViewById(R.id.btn_continue);
    space = rootView.findViewById(R.id.space);
    wheelPicker = rootView.findViewById(R.id.wheel_picker);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingPersonalDetailBinding bind(@NonNull View rootView) {
    return new FragmentOnboardingPersonalDetailBinding((LinearLayout) rootView);
  }
}
