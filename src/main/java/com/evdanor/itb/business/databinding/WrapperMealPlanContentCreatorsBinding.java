package com.evdanor.itb.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;

/** View binding of wrapper_meal_plan_content_creators (the explore section of plan creators). */
public final class WrapperMealPlanContentCreatorsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvSeeAll;
    @NonNull
    public final RecyclerView rvCreators;

    private WrapperMealPlanContentCreatorsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        tvSeeAll = rootView.findViewById(R.id.tv_see_all);
        rvCreators = rootView.findViewById(R.id.rv_creators);
    }

    @NonNull
    public static WrapperMealPlanContentCreatorsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wrapper_meal_plan_content_creators, parent, attachToParent);
        return new WrapperMealPlanContentCreatorsBinding((LinearLayout) root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
