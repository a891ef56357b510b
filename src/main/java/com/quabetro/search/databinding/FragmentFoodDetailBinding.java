package com.quabetro.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * fragment_food_detail's views: the toolbar above the ComposeView that draws the detail body.
 */
public final class FragmentFoodDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final Toolbar toolbar;

    public FragmentFoodDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentFoodDetailBinding bind(@NonNull View rootView) {
        return new FragmentFoodDetailBinding((ConstraintLayout) rootView,
                rootView.findViewById(com.quabetro.search.R.id.compose_view),
                rootView.findViewById(com.quabetro.search.R.id.toolbar));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
