/*
 * Runs one PostDetailFragment action per actionId, working directly on the fragment's view model,
 * adapter, binding and pending comment state. The paging and scrolling actions both read the
 * current filter from postLiveData. The paging action mutates the filter and writes it back so
 * observers see the new page. The scrolling action only compares the filter's page with the page
 * the fragment is waiting for. The fallback builds its handler from the fragment's presenter,
 * tracker and event bus at call time.
 */
package com.evdanor.itb.business.ui.community

import com.evdanor.itb.business.bean.FilterBean
import com.evdanor.itb.business.bean.FilterCommentBean
import com.evdanor.itb.business.viewmodel.PostDetailViewModel
import com.evdanor.itb.common.base.MarkerInterface
import org.greenrobot.eventbus.EventBus

/**
 * 0 steps back one comment page. 1 scrolls to a pending comment. 2 and 3 clear the hashtag and
 * the mention suggestions (searchTags/searchUsers with null). Anything else returns a new FeedActionHandler instead of
 * Unit.
 */
class PostDetailActionThunk(val fragment: PostDetailFragment, val actionId: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        var commentId: String? = null
        val postFragment = fragment
        when (actionId) {
            0 -> {
                val model: PostDetailViewModel = postFragment.viewModel
                val adapter = postFragment.adapter
                // The new page comes from the adapter's first loaded page, not from the filter: if
                // pageRange.first is 3, the filter's page becomes 2.
                var intValue = adapter.pageRange.first
                val liveData = model.postLiveData
                val value = liveData.value as FilterCommentBean?
                if (value != null) {
                    intValue--
                    value.page = intValue
                    value.isloadingMore = false
                    // Writing the same mutated object back is what notifies postLiveData's
                    // observers; changing its fields alone would not.
                    liveData.value = value
                }
                return Unit
            }
            1 -> {
                val model: PostDetailViewModel = postFragment.viewModel
                val page = postFragment.page
                val value = model.postLiveData.value as FilterBean?
                if (value != null && value.page == page) {
                    val pendingCommentId = postFragment.commentId
                    if (pendingCommentId != null) {
                        // An empty pending id is treated like null, so no scroll is posted.
                        if (pendingCommentId.length > 0) {
                            commentId = pendingCommentId
                        }
                        if (commentId != null) {
                            val scrollTask = androidx.browser.trusted.c(17, postFragment, commentId)
                            // The scroll task is posted to the recycler view and runs after 300 ms
                            // rather than at once.
                            postFragment.binding.recyclerView.postDelayed(scrollTask, 300L)
                        }
                    }
                }
                return Unit
            }
            2 -> {
                postFragment.viewModel.searchTags(null)
                return Unit
            }
            3 -> {
                postFragment.viewModel.searchUsers(null)
                return Unit
            }
            else -> {
                val currentFragment = fragment
                val presenter: MarkerInterface = currentFragment.presenter
                val model = currentFragment.viewModel
                val secondModel = currentFragment.viewModel
                val value = currentFragment.tracker
                val bus: EventBus = currentFragment.eventBus
                // A null source is passed on as an empty string.
                val source = currentFragment.source.orEmpty()
                return FeedActionHandler(
                    currentFragment, presenter, model, secondModel, value, bus, source, 3
                )
            }
        }
    }
}
