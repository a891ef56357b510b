package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;
import com.evdanor.itb.common.entities.MealPlan;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of header_meal_plan_details: the plan's title, owner, followers and description, its start button and its overflow menu's button.
 */
public final class MealPlanDetailsHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MaterialButton btnAction;
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final ImageButton btOverflowMenu;
    @NonNull
    public final ImageButton btShare;
    @NonNull
    public final LinearLayout layoutUser;
    @NonNull
    public final TextView tvCommentsCount;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPeopleUsingMealplan;
    @NonNull
    public final TextView tvPreCaution;
    @NonNull
    public final TextView tvPreCautionTitle;
    @NonNull
    public final TextView tvUserName;

    private MealPlanDetailsHeaderBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        btnAction = rootView.findViewById(R.id.btn_action);
        btnBack = rootView.findViewById(R.id.btn_back);
        btOverflowMenu = rootView.findViewById(R.id.bt_overflow_menu);
        btShare = rootView.findViewById(R.id.bt_share);
        layoutUser = rootView.findViewById(R.id.layout_user);
        tvCommentsCount = rootView.findViewById(R.id.tv_comments_count);
        tvDescription = rootView.findViewById(R.id.tv_description);
        tvName = rootView.findViewById(R.id.tv_name);
        tvPeopleUsingMealplan = rootView.findViewById(R.id.tv_people_using_mealplan);
        tvPreCaution = rootView.findViewById(R.id.tv_pre_caution);
        tvPreCautionTitle = rootView.findViewById(R.id.tv_pre_caution_title);
        tvUserName = rootView.findViewById(R.id.tv_user_name);
    }

    private MealPlan mealPlan;

    public MealPlan getMealPlan() {
        return mealPlan;
    }

    /** Shows [mealPlan]'s title, owner, followers, discussion count and description. */
    public void setMealPlan(MealPlan mealPlan) {
        this.mealPlan = mealPlan;
        tvName.setText(mealPlan.getTitle());
        tvUserName.setText(mealPlan.getOwnerUsername());
        tvPeopleUsingMealplan.setText(rootView.getResources().getString(R.string.meal_plan_users_count, mealPlan.getUsersCount()));
        tvCommentsCount.setText(String.valueOf(mealPlan.getDiscussionsCount()));
        tvDescription.setText(mealPlan.getDescription());
    }

    @NonNull
    public static MealPlanDetailsHeaderBinding bind(@NonNull View view) {
        return new MealPlanDetailsHeaderBinding((LinearLayout) view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
