package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;
import com.evdanor.itb.widget.databinding.LayoutSearchEmptyBinding;
import com.evdanor.itb.widget.databinding.LayoutSearchInitialBinding;
import com.google.android.material.appbar.AppBarLayout;

/** Plain view binding of fragment_groups_search: the bar with its search field, the groups found and the initial and empty views. */
public final class FragmentGroupsSearchBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final AppBarLayout appbarLayout;

    public final View backgroundHolder;

    public final View layoutCompose;

    public final Toolbar toolbar;

    public final EditText editSearchGroups;

    public final ImageButton ibSearchCancel;

    public final RecyclerView rvGroups;

    public final LayoutSearchInitialBinding layoutSearchInitial;

    public final LayoutSearchEmptyBinding layoutSearchEmpty;

    public FragmentGroupsSearchBinding(LinearLayout rootView, AppBarLayout appbarLayout, View backgroundHolder,
            View layoutCompose, Toolbar toolbar, EditText editSearchGroups, ImageButton ibSearchCancel,
            RecyclerView rvGroups, LayoutSearchInitialBinding layoutSearchInitial,
            LayoutSearchEmptyBinding layoutSearchEmpty) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.backgroundHolder = backgroundHolder;
        this.layoutCompose = layoutCompose;
        this.toolbar = toolbar;
        this.editSearchGroups = editSearchGroups;
        this.ibSearchCancel = ibSearchCancel;
        this.rvGroups = rvGroups;
        this.layoutSearchInitial = layoutSearchInitial;
        this.layoutSearchEmpty = layoutSearchEmpty;
    }

    public static FragmentGroupsSearchBinding bind(View view) {
        return new FragmentGroupsSearchBinding((LinearLayout) view, (AppBarLayout) view.findViewById(R.id.appbar_layout),
                view.findViewById(R.id.background_holder), view.findViewById(R.id.layout_compose),
                (Toolbar) view.findViewById(R.id.toolbar), (EditText) view.findViewById(R.id.edit_search_groups),
                (ImageButton) view.findViewById(R.id.ib_search_cancel), (RecyclerView) view.findViewById(R.id.rv_groups),
                LayoutSearchInitialBinding.bind(view.findViewById(R.id.layout_search_initial)),
                LayoutSearchEmptyBinding.bind(view.findViewById(R.id.layout_search_empty)));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
