package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.ui.progress.DateRangeLayout;
import com.evdanor.itb.business.ui.progress.ProgressActivityLayout;
import com.evdanor.itb.business.ui.progress.ProgressFoodLayout;
import com.evdanor.itb.business.ui.progress.ProgressWeightLayout;
import com.evdanor.itb.widget.ThemedStatusBar;
import com.google.android.material.appbar.AppBarLayout;

/**
 * View binding of fragment_home_progress: the progress tab's app bar, toolbar, date range and its
 * weight, food and activity cards.
 */
public final class FragmentHomeProgressBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final AppBarLayout appbarLayout;
    @NonNull
    public final Button btAction;
    @NonNull
    public final DateRangeLayout dateRangeLayout;
    @NonNull
    public final ToolbarProgressHomeBinding included;
    @NonNull
    public final ProgressActivityLayout layoutActivity;
    @NonNull
    public final ProgressFoodLayout layoutFood;
    @NonNull
    public final ProgressWeightLayout layoutWeight;
    @NonNull
    public final ComposeView periodSelection;
    @NonNull
    public final ThemedStatusBar viewStatusBar;

    private FragmentHomeProgressBinding(@NonNull CoordinatorLayout rootView, @NonNull View root) {
        this.rootView = rootView;
        appbarLayout = root.findViewById(R.id.appbar_layout);
        btAction = root.findViewById(R.id.bt_action);
        dateRangeLayout = root.findViewById(R.id.date_range_layout);
        Toolbar toolbar = root.findViewById(R.id.included);
        ImageView ivUpgradePro = toolbar.findViewById(R.id.iv_upgrade_pro);
        included = new ToolbarProgressHomeBindingImpl(null, toolbar, ivUpgradePro, toolbar);
        layoutActivity = root.findViewById(R.id.layout_activity);
        layoutFood = root.findViewById(R.id.layout_food);
        layoutWeight = root.findViewById(R.id.layout_weight);
        periodSelection = root.findViewById(R.id.period_selection);
        viewStatusBar = root.findViewById(R.id.view_status_bar);
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeProgressBinding bind(@NonNull View rootView) {
        return new FragmentHomeProgressBinding((CoordinatorLayout) rootView, rootView);
    }
}
