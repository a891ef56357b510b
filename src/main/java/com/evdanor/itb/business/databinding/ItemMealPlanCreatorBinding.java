package com.evdanor.itb.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;

/** View binding of item_meal_plan_creator (a creator's avatar and name in the explore section). */
public final class ItemMealPlanCreatorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imgAvatar;
    @NonNull
    public final TextView tvUserName;

    private ItemMealPlanCreatorBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        imgAvatar = rootView.findViewById(R.id.img_avatar);
        tvUserName = rootView.findViewById(R.id.tv_user_name);
    }

    @NonNull
    public static ItemMealPlanCreatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_meal_plan_creator, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ItemMealPlanCreatorBinding((LinearLayout) root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
