package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;
import com.evdanor.itb.widget.socialedittext.TagListView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of fragment_meal_plan_details (a meal plan's detail screen).
 */
public final class FragmentMealPlanDetailsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout appbarLayout;
    @NonNull
    public final TagListView atTagLv;
    @NonNull
    public final TagListView hashTagLv;
    @NonNull
    public final FrameLayout viewCommentContainer;
    @NonNull
    public final MaterialButton btUsePlan;
    @NonNull
    public final MealPlanDetailsHeaderBinding header;
    @NonNull
    public final RecyclerView rvItems;
    @NonNull
    public final SwipeRefreshLayout swLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final EmptyGroceriesBinding viewEmptyGroceries;
    @NonNull
    public final LayoutBottomCommentBinding viewComment;

    private FragmentMealPlanDetailsBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        appbarLayout = rootView;
        atTagLv = rootView.findViewById(R.id.at_tag_lv);
        hashTagLv = rootView.findViewById(R.id.hash_tag_lv);
        viewCommentContainer = rootView.findViewById(R.id.view_comment_container);
        btUsePlan = rootView.findViewById(R.id.bt_use_plan);
        header = MealPlanDetailsHeaderBinding.bind(rootView.findViewById(R.id.header));
        rvItems = rootView.findViewById(R.id.rv_items);
        swLayout = rootView.findViewById(R.id.sw_layout);
        tabLayout = rootView.findViewById(R.id.tab_layout);
        viewEmptyGroceries = DataBindingUtil.bind(rootView.findViewById(R.id.view_empty_groceries));
        viewComment = DataBindingUtil.bind(rootView.findViewById(R.id.view_comment));
    }

    @NonNull
    public static FragmentMealPlanDetailsBinding bind(@NonNull View view) {
        return new FragmentMealPlanDetailsBinding((FrameLayout) view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
