package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;

/** View binding of fragment_onboarding_program_overview: the views ProgramOverviewFragment reads. */
public final class FragmentOnboardingProgramOverviewBinding implements ViewBinding {
  private final View rootView;
  public final ImageView ivBack;
  public final ImageView ivBasic;
  public final TextView tvSkip;
  public final ImageView clPlanImg;
  public final TextView tvPlanDesc;
  public final TextView tvSeeAllPlan;
  public final TextView tvDailyNumber;
  public final TextView tvTotalDaily;
  public final TextView tvWeeklyBiteTip;
  public final LinearLayout llTips;
  public final Button btnContinue;

  private FragmentOnboardingProgramOverviewBinding(View rootView) {
    this.rootView = rootView;
    ivBack = rootView.findViewById(R.id.iv_back);
    ivBasic = rootView.findViewById(R.id.iv_basic);
    tvSkip = rootView.findViewById(R.id.tv_skip);
    clPlanImg = rootView.findViewById(R.id.cl_plan_img);
    tvPlanDesc = rootView.findViewById(R.id.tv_plan_desc);
    tvSeeAllPlan = rootView.findViewById(R.id.tv_see_all_plan);
    tvDailyNumber = rootView.findViewById(R.id.tv_daily_number);
    tvTotalDaily = rootView.findViewById(R.id.tv_total_daily);
    tvWeeklyBiteTip = rootView.findViewById(R.id.tv_weekly_bite_tip);
    llTips = rootView.findViewById(R.id.ll_tips);
    btnContinue = rootView.findViewById(R.id.btn_continue);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingProgramOverviewBinding bind(@NonNull View rootView) {
    return new FragmentOnboardingProgramOverviewBinding(rootView);
  }
}
