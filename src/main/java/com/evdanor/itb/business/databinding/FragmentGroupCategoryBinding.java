package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;
import com.evdanor.itb.widget.databinding.LayoutSearchEmptyBinding;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/** Plain view binding of fragment_group_category: the bar, the category's groups, the empty view and the loading bar. */
public final class FragmentGroupCategoryBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final CollapsingToolbarLayout ctlToolbar;

    public final Toolbar toolbar;

    public final RecyclerView rvCategoryContainer;

    public final LayoutSearchEmptyBinding layoutSearchEmpty;

    public final LayoutLoadingBinding layoutLoading;

    public FragmentGroupCategoryBinding(LinearLayout rootView, CollapsingToolbarLayout ctlToolbar, Toolbar toolbar,
            RecyclerView rvCategoryContainer, LayoutSearchEmptyBinding layoutSearchEmpty, LayoutLoadingBinding layoutLoading) {
        this.rootView = rootView;
        this.ctlToolbar = ctlToolbar;
        this.toolbar = toolbar;
        this.rvCategoryContainer = rvCategoryContainer;
        this.layoutSearchEmpty = layoutSearchEmpty;
        this.layoutLoading = layoutLoading;
    }

    public static FragmentGroupCategoryBinding bind(View view) {
        return new FragmentGroupCategoryBinding((LinearLayout) view,
                (CollapsingToolbarLayout) view.findViewById(R.id.ctl_toolbar), (Toolbar) view.findViewById(R.id.toolbar),
                (RecyclerView) view.findViewById(R.id.rv_category_container),
                LayoutSearchEmptyBinding.bind(view.findViewById(R.id.layout_search_empty)),
                LayoutLoadingBinding.bind(view.findViewById(R.id.layout_loading)));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
