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

/** View binding of item_horizontal_meal_plans (one explore section: its header and its row of plans). */
public final class ItemHorizontalMealPlansBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvHeaderTitle;
    @NonNull
    public final TextView tvSeeAll;
    @NonNull
    public final RecyclerView rvFeatured;

    private ItemHorizontalMealPlansBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        tvHeaderTitle = rootView.findViewById(R.id.tv_header_title);
        tvSeeAll = rootView.findViewById(R.id.tv_see_all);
        rvFeatured = rootView.findViewById(R.id.rv_featured);
    }

    @NonNull
    public static ItemHorizontalMealPlansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_horizontal_meal_plans, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ItemHorizontalMealPlansBinding((LinearLayout) root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
