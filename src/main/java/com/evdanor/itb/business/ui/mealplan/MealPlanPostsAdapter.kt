/*
 * Stacks four sub-adapters into one vlayout DelegateAdapter for a meal plan's post list: two
 * NormalPostAdapter instances that differ in their first argument and in click handling, a
 * load-more footer, and an empty-state adapter. The order passed to setAdapters in init is the
 * order in which the sections appear in the list.
 */
package com.evdanor.itb.business.ui.mealplan

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.adapter.community.NoPostsAdapter
import com.evdanor.itb.business.adapter.community.NormalPostAdapter
import com.evdanor.itb.common.adapter.LoadMoreAdapter
import com.evdanor.itb.business.adapter.community.OnItemPostClickListener
import app.imageloader.ImageLoader
import app.comment.media.PostActionHandler

class MealPlanPostsAdapter(
    layoutManager: VirtualLayoutManager,
    postCallback: PostActionHandler,
    imageLoader: ImageLoader,
) : DelegateAdapter(layoutManager, false) {
    var postClickListener: OnItemPostClickListener? = null

    val normalPostAdapter = NormalPostAdapter(
        false,
        postCallback,
        imageLoader,
        null,
        false,
        "Meal Plan Meal Detail"
    ).apply {
        enableClick = false
    }

    val clickablePostAdapter = NormalPostAdapter(
        true,
        postCallback,
        imageLoader,
        null,
        false,
        "Meal Plan Meal Detail"
    ).apply {
        // Default click handling is off in both post adapters and only this one forwards taps.
        // postClickListener is read at tap time, so it may be set after construction.
        enableClick = false
        // Passes the tapped post through to postClickListener.
        setOnItemClickListener { _, position ->
            postClickListener?.onItemPostClick(data[position])
        }
    }

    val loadMoreAdapter = LoadMoreAdapter(false)

    val noPostsAdapter = NoPostsAdapter()

    init {
        setAdapters(listOf(normalPostAdapter, clickablePostAdapter, loadMoreAdapter, noPostsAdapter))
    }
}
