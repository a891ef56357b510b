package com.evdanor.itb.business.ui.mealplan

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.adapter.community.NoPostsAdapter
import com.evdanor.itb.business.adapter.community.NormalPostAdapter
import com.evdanor.itb.common.adapter.LoadMoreAdapter
import community.PostClickListener
import app.imageloader.ImageLoader
import posts.CommunityPresenter

/**
 * Shows posts for a meal plan meal detail screen through four child adapters.
 */
class MealPlanPostsAdapter(
    layoutManager: VirtualLayoutManager,
    postCallback: CommunityPresenter,
    imageLoader: ImageLoader,
) : DelegateAdapter(layoutManager, false) {
    /**
     * Read at click time, so it can be assigned after construction; taps do nothing while it is
     * null.
     */
    var postClickListener: PostClickListener? = null

    private val normalPostAdapter = NormalPostAdapter(
        false,
        postCallback,
        imageLoader,
        null,
        false,
        "Meal Plan Meal Detail"
    ).apply {
        // Both post adapters disable enableClick; only the second forwards item clicks.
        enableClick = false
    }

    private val clickablePostAdapter = NormalPostAdapter(
        true,
        postCallback,
        imageLoader,
        null,
        false,
        "Meal Plan Meal Detail"
    ).apply {
        enableClick = false
        // Passes the tapped post's messageId through to postClickListener.
        setOnItemClickListener { _, messageId, _ ->
            postClickListener?.onPostClick(messageId)
        }
    }

    private val loadMoreAdapter = LoadMoreAdapter(false)

    private val noPostsAdapter = NoPostsAdapter()

    init {
        c(listOf(normalPostAdapter, clickablePostAdapter, loadMoreAdapter, noPostsAdapter))
    }
}
