package com.quabetro.spoonacular.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.quabetro.spoonacular.R;

/** View binding of fragment_spoonacular_detail: the hub recipe's toolbar and its Compose content. */
public final class FragmentSpoonacularDetailBinding implements ViewBinding {
    private final View rootView;
    public final Toolbar toolbar;
    public final ComposeView composeView;

    private FragmentSpoonacularDetailBinding(View rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.toolbar);
        composeView = rootView.findViewById(R.id.compose_view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentSpoonacularDetailBinding bind(View rootView) {
        return new FragmentSpoonacularDetailBinding(rootView);
    }
}
