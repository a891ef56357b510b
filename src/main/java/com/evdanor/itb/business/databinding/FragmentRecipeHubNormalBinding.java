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

/** View binding of fragment_recipe_hub_normal: the hub list under its pull-to-refresh, its loading box and its error view. */
public final class FragmentRecipeHubNormalBinding implements ViewBinding {
    private final View rootView;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView dataList;
    public final FrameLayout loadingContainer;
    public final RecipeErrorLoadingBinding errorLoading;

    private FragmentRecipeHubNormalBinding(View root) {
        rootView = root;
        refreshLayout = root.findViewById(R.id.refresh_layout);
        dataList = root.findViewById(R.id.data_list);
        loadingContainer = root.findViewById(R.id.loading_container);
        View error = root.findViewById(R.id.error_loading);
        errorLoading = new RecipeErrorLoadingBindingImpl(null, error, (LinearLayout) error);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentRecipeHubNormalBinding bind(View root) {
        return new FragmentRecipeHubNormalBinding(root);
    }

    public static FragmentRecipeHubNormalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRecipeHubNormalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_recipe_hub_normal, parent, attachToParent));
    }
}
