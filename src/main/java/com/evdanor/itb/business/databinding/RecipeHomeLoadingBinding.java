package com.evdanor.itb.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import com.evdanor.itb.business.R;

/** View binding of recipe_home_loading: the hub's loading spinner. */
public final class RecipeHomeLoadingBinding implements ViewBinding {
    private final View rootView;
    public final ProgressBar progressBar;

    private RecipeHomeLoadingBinding(View root) {
        rootView = root;
        progressBar = root.findViewById(R.id.progress_bar);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static RecipeHomeLoadingBinding bind(View root) {
        return new RecipeHomeLoadingBinding(root);
    }

    public static RecipeHomeLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecipeHomeLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.recipe_home_loading, parent, attachToParent));
    }
}
