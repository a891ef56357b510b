package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.widget.SharePostsView;
import com.google.android.material.appbar.AppBarLayout;

/** The main feed's view binding (fragment_main_feed), built by MainFeedBindingInflater. */
public final class FragmentMainFeedBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final AppBarLayout appbarLayout;
    public final ItemBannerUpgradeCommunityBinding includedBanner;
    public final SwipeRefreshLayout layoutRefresh;
    public final RecyclerView rvPost;
    public final SharePostsView sharePostsView;
    public final View spaceHolder;
    public final TextView tvNoData;

    public FragmentMainFeedBinding(LinearLayout rootView, AppBarLayout appbarLayout,
            ItemBannerUpgradeCommunityBinding includedBanner, SwipeRefreshLayout layoutRefresh, RecyclerView rvPost,
            SharePostsView sharePostsView, View spaceHolder, TextView tvNoData) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.includedBanner = includedBanner;
        this.layoutRefresh = layoutRefresh;
        this.rvPost = rvPost;
        this.sharePostsView = sharePostsView;
        this.spaceHolder = spaceHolder;
        this.tvNoData = tvNoData;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
