package com.evdanor.itb.business.ui.community

import android.view.View
import com.evdanor.itb.business.bean.CommunityData
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status

/**
 * Callbacks of [FilteredFeedFragment]: opening a post's details, showing the loaded feed
 * and refreshing a single updated post.
 */
internal class FilteredFeedResultHandler(
    private val kind: Int,
    private val fragment: FilteredFeedFragment,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val post = value as Post
                j4.j_2.s(
                    fragment,
                    PostDetailFragment.Companion.createPostDetailFragment(
                        post,
                        fragment.adapter.postAdapter.source,
                        false
                    )
                )
            }
            1 -> {
                val resource = value as Resource<CommunityData>?
                when (resource?.status) {
                    Status.START, Status.LOADING -> {
                        fragment.binding3.emptyView.visibility = View.GONE
                        // During loading, a load-more keeps the list and shows the more indicator,
                        // and a pull refresh only disables paging. A first load clears the list
                        // and shows the spinner.
                        if (fragment.isLoadingMore) {
                            fragment.adapter.setHasMore(true)
                        } else if (fragment.isRefreshing) {
                            fragment.adapter.setEnabled(false)
                        } else {
                            fragment.adapter.setEnabled(false)
                            fragment.binding3.refreshLayout.setRefreshing(true)
                            fragment.adapter.clearPosts()
                        }
                    }
                    Status.SUCCESS -> {
                        val data = resource!!.data
                        if (data != null) {
                            if (fragment.isRefreshing) {
                                // A refresh replaces the list, so old posts are dropped before the
                                // new data is merged.
                                fragment.adapter.clearPosts()
                            }

                            val adapter = fragment.adapter
                            val posts = (data as CommunityData).normalPosts
                            if (posts != null && !posts.isEmpty()) {
                                val postAdapter = adapter.postAdapter
                                if (postAdapter.items.isEmpty()) {
                                    postAdapter.items = ArrayList<Post>(posts)
                                    postAdapter.notifyItemRangeInserted(0, posts.size)
                                } else {
                                    val count = postAdapter.items.size
                                    // normalPosts holds every post loaded so far, so only the part
                                    // past the shown count is appended. With 20 shown and 30
                                    // returned, items 20 to 29 are inserted. A list shorter than
                                    // the shown one makes subList throw.
                                    val postList: List<Post> = posts.subList(count, posts.size)
                                    postAdapter.items.addAll(postList)
                                    postAdapter.notifyItemRangeInserted(count, postList.size)
                                }
                            }

                            // Paging stays enabled only while the view model reports more pages.
                            fragment.adapter.setHasMore(fragment.viewModel.hasMore)
                            fragment.adapter.setEnabled(fragment.viewModel.hasMore)
                            fragment.handleStatus(resource.status)
                        }
                    }
                    Status.ERROR -> {
                        fragment.showToast(resource!!.message)
                        // When a refresh or load-more fails, posts loaded earlier stay visible.
                        // Only a failed first load empties the list.
                        if (!fragment.isRefreshing && !fragment.isLoadingMore) {
                            fragment.adapter.clearPosts()
                        }
                        fragment.handleStatus(resource.status)
                    }
                    else -> {
                    }
                }
            }
            else -> {
                val resource = value as Resource<Post>
                val post = resource.data
                if (post != null) {
                    // Get the post adapter.
                    val p = fragment.adapter.postAdapter
                    // Update UI.
                    val index = p.items.indexOf(post)
                    // A post not in the list is ignored. indexOf relies on Post equality to find
                    // the entry to replace.
                    if (index != -1) {
                        p.items[index] = post
                        p.notifyItemChanged(index)
                    }
                }
            }
        }
    }
}
