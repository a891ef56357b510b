/*
 * Builds a FragmentMainFeedBinding from a fragment's already-created view instead of inflating a
 * layout. It looks up each required child by resource ID. Most are found under the fragment's
 * root, and the banner's own children are found under the included banner. It then casts the root
 * and the banner to their expected layout types and passes the views to the binding constructors.
 * A missing ID stops the build with a NullPointerException naming the resource, and a root or
 * banner of another type fails its cast with a ClassCastException.
 */
package com.evdanor.itb.business.ui.community

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentMainFeedBinding
import com.evdanor.itb.business.databinding.ItemBannerUpgradeCommunityBinding
import com.evdanor.itb.widget.SharePostsView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton

/**
 * Declared as a function from Fragment to binding so it can be handed to a view-binding delegate
 * as its bind step; it keeps no state between calls and only reads views.
 */
class MainFeedBindingInflater : (Fragment) -> FragmentMainFeedBinding {
    override fun invoke(fragment: Fragment): FragmentMainFeedBinding {
        // requireView throws IllegalStateException when the fragment has no view, so this may only
        // run between onCreateView returning a view and that view being destroyed.
        val view = fragment.requireView()
        val appbarLayout = ViewBindings.findChildViewById<AppBarLayout>(
            view,
            R.id.appbar_layout
        ) ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(R.id.appbar_layout)}"
        )
        val includedBanner = ViewBindings.findChildViewById<View>(
            view, R.id.included_banner
        ) ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(R.id.included_banner)}"
        )
        // The unlock button is searched under includedBanner, not the fragment root, so it must
        // sit inside the included banner layout.
        val btnUnlock = ViewBindings.findChildViewById<MaterialButton>(
            includedBanner, R.id.btn_unlock
        ) ?: throw NullPointerException(
            "Missing required view with ID: ${includedBanner.resources.getResourceName(R.id.btn_unlock)}"
        )
        // Title and subtitle are only checked for presence and then dropped; the banner binding
        // built below keeps just its root and the unlock button.
        ViewBindings.findChildViewById<TextView>(includedBanner, R.id.tv_subtitle)
            ?: throw NullPointerException(
                "Missing required view with ID: ${includedBanner.resources.getResourceName(R.id.tv_subtitle)}"
            )
        ViewBindings.findChildViewById<TextView>(includedBanner, R.id.tv_title)
            ?: throw NullPointerException(
                "Missing required view with ID: ${includedBanner.resources.getResourceName(R.id.tv_title)}"
            )
        // Throws ClassCastException if the included banner's root view is not a RelativeLayout.
        val itemBannerUpgradeCommunity = ItemBannerUpgradeCommunityBinding(
            includedBanner as RelativeLayout,
            btnUnlock
        )
        val layoutRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(
            view,
            R.id.layout_refresh
        ) ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(R.id.layout_refresh)}"
        )
        // This cast runs after the appbar, banner and refresh lookups, so a missing view among
        // those is reported before a root that is not a LinearLayout.
        val rootView = view as LinearLayout
        val rvPost = ViewBindings.findChildViewById<RecyclerView>(
            view,
            R.id.rv_post
        ) ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(R.id.rv_post)}"
        )
        val sharePostsView = ViewBindings.findChildViewById<SharePostsView>(
            view,
            R.id.share_posts_view
        ) ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(R.id.share_posts_view)}"
        )
        val spaceHolder = ViewBindings.findChildViewById<View>(
            view,
            R.id.space_holder
        ) ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(R.id.space_holder)}"
        )
        val tvNoData = ViewBindings.findChildViewById<TextView>(
            view,
            R.id.tv_no_data
        ) ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(R.id.tv_no_data)}"
        )
        // The banner goes in as its nested ItemBannerUpgradeCommunityBinding, not as the raw
        // included view.
        return FragmentMainFeedBinding(
            rootView,
            appbarLayout,
            itemBannerUpgradeCommunity,
            layoutRefresh,
            rvPost,
            sharePostsView,
            spaceHolder,
            tvNoData
        )
    }
}
