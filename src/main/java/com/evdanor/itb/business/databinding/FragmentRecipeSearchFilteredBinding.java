package com.evdanor.itb.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.evdanor.itb.business.R;

/** View binding of fragment_recipe_search_filtered: the found recipes under pull-to-refresh, with their header, empty and error views. */
public final class FragmentRecipeSearchFilteredBinding implements ViewBinding {
    private final View rootView;
    public final FrameLayout headerContainer;
    public final FrameLayout contentLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final RecipeErrorLoadingBinding errorLayout;
    public final RecipeNoDataBinding emptyLayout;

    private FragmentRecipeSearchFilteredBinding(View root) {
        rootView = root;
        headerContainer = root.findViewById(R.id.header_container);
        contentLayout = root.findViewById(R.id.content_layout);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        View error = root.findViewById(R.id.error_layout);
        errorLayout = new RecipeErrorLoadingBindingImpl(null, error, (LinearLayout) error);
        View empty = root.findViewById(R.id.empty_layout);
        emptyLayout = new RecipeNoDataBindingImpl(null, empty, (LinearLayout) empty);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentRecipeSearchFilteredBinding bind(View root) {
        return new FragmentRecipeSearchFilteredBinding(root);
    }

    public static FragmentRecipeSearchFilteredBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRecipeSearchFilteredBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_recipe_search_filtered, parent, attachToParent));
    }
}
