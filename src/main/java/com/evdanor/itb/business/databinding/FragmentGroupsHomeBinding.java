package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;
import com.google.android.material.appbar.AppBarLayout;

/** Plain view binding of fragment_groups_home: the bar with the compose row, the no-groups text and the groups list. */
public final class FragmentGroupsHomeBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final AppBarLayout appbarLayout;

    public final View backgroundHolder;

    public final View layoutCompose;

    public final TextView tvNoData;

    public final RecyclerView rvGroups;

    public FragmentGroupsHomeBinding(LinearLayout rootView, AppBarLayout appbarLayout, View backgroundHolder,
            View layoutCompose, TextView tvNoData, RecyclerView rvGroups) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.backgroundHolder = backgroundHolder;
        this.layoutCompose = layoutCompose;
        this.tvNoData = tvNoData;
        this.rvGroups = rvGroups;
    }

    public static FragmentGroupsHomeBinding bind(View view) {
        return new FragmentGroupsHomeBinding((LinearLayout) view, (AppBarLayout) view.findViewById(R.id.appbar_layout),
                view.findViewById(R.id.background_holder), view.findViewById(R.id.layout_compose),
                (TextView) view.findViewById(R.id.tv_no_data), (RecyclerView) view.findViewById(R.id.rv_groups));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
