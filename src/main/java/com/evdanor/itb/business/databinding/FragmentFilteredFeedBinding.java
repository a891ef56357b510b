package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/** Plain view binding of fragment_filtered_feed: the title bar, the no-posts text and the refreshable post list. */
public final class FragmentFilteredFeedBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final CollapsingToolbarLayout ctlToolbar;

    public final Toolbar toolbar;

    public final TextView tvNoData;

    public final SwipeRefreshLayout layoutRefresh;

    public final RecyclerView rvPost;

    public FragmentFilteredFeedBinding(LinearLayout rootView, CollapsingToolbarLayout ctlToolbar, Toolbar toolbar,
            TextView tvNoData, SwipeRefreshLayout layoutRefresh, RecyclerView rvPost) {
        this.rootView = rootView;
        this.ctlToolbar = ctlToolbar;
        this.toolbar = toolbar;
        this.tvNoData = tvNoData;
        this.layoutRefresh = layoutRefresh;
        this.rvPost = rvPost;
    }

    public static FragmentFilteredFeedBinding bind(View view) {
        return new FragmentFilteredFeedBinding((LinearLayout) view,
                (CollapsingToolbarLayout) view.findViewById(R.id.ctl_toolbar), (Toolbar) view.findViewById(R.id.toolbar),
                (TextView) view.findViewById(R.id.tv_no_data), (SwipeRefreshLayout) view.findViewById(R.id.layout_refresh),
                (RecyclerView) view.findViewById(R.id.rv_post));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
