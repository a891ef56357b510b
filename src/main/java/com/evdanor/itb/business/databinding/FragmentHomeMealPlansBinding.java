package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of fragment_home_meal_plans (the meal plans screen: the followed plan and browse tabs).
 */
public final class FragmentHomeMealPlansBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;

    private FragmentHomeMealPlansBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        fragmentContainer = rootView.findViewById(R.id.fragment_container);
        tabLayout = rootView.findViewById(R.id.tab_layout);
        toolbar = rootView.findViewById(R.id.toolbar);
    }

    @NonNull
    public static FragmentHomeMealPlansBinding bind(@NonNull View view) {
        return new FragmentHomeMealPlansBinding((LinearLayout) view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
