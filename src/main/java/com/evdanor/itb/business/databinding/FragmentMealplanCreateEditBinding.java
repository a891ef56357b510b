package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;

/** View binding of fragment_mealplan_create_edit (the meal plan create and edit form). */
public final class FragmentMealplanCreateEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final View btnBack;
    @NonNull
    public final Button btSaveMealplan;
    @NonNull
    public final View imgMealplanHeader;
    @NonNull
    public final View ibMealplanCamera;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvTitleInformation;
    @NonNull
    public final EditText tvMealplanName;
    @NonNull
    public final TextView tvMealPlanNameOwner;
    @NonNull
    public final TextView tvTitleDescription;
    @NonNull
    public final EditText tvMealplanDescription;
    @NonNull
    public final TextView tvMealPlanDescriptionOwner;
    @NonNull
    public final TextView tvTitleFilters;
    @NonNull
    public final RecyclerView rvFilterContainer;
    @NonNull
    public final TextView tvTitleStartDate;
    @NonNull
    public final View flMealplanStartdate;
    @NonNull
    public final TextView tvTitleLossplan;
    @NonNull
    public final View flLossPlan;
    @NonNull
    public final TextView tvLossPlan;
    @NonNull
    public final TextView tvStartDate;

    private FragmentMealplanCreateEditBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        btnBack = rootView.findViewById(R.id.btn_back);
        btSaveMealplan = rootView.findViewById(R.id.bt_save_mealplan);
        imgMealplanHeader = rootView.findViewById(R.id.img_mealplan_header);
        ibMealplanCamera = rootView.findViewById(R.id.ib_mealplan_camera);
        ivCover = rootView.findViewById(R.id.iv_cover);
        tvTitleInformation = rootView.findViewById(R.id.tv_title_information);
        tvMealplanName = rootView.findViewById(R.id.tv_mealplan_name);
        tvMealPlanNameOwner = rootView.findViewById(R.id.tv_meal_plan_name_owner);
        tvTitleDescription = rootView.findViewById(R.id.tv_title_description);
        tvMealplanDescription = rootView.findViewById(R.id.tv_mealplan_description);
        tvMealPlanDescriptionOwner = rootView.findViewById(R.id.tv_meal_plan_description_owner);
        tvTitleFilters = rootView.findViewById(R.id.tv_title_filters);
        rvFilterContainer = rootView.findViewById(R.id.rv_filter_container);
        tvTitleStartDate = rootView.findViewById(R.id.tv_title_start_date);
        flMealplanStartdate = rootView.findViewById(R.id.fl_mealplan_startdate);
        tvTitleLossplan = rootView.findViewById(R.id.tv_title_lossplan);
        flLossPlan = rootView.findViewById(R.id.fl_loss_plan);
        tvLossPlan = rootView.findViewById(R.id.tv_loss_plan);
        tvStartDate = rootView.findViewById(R.id.tv_start_date);
    }

    @NonNull
    public static FragmentMealplanCreateEditBinding bind(@NonNull View view) {
        return new FragmentMealplanCreateEditBinding((LinearLayout) view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
