/*
 * Dispatches one callback for MainFeedFragment, chosen by an integer kind: kind 0 sets a
 * preference flag and shows a warning, 1 opens a post detail screen, 2 fills the share-posts
 * header from a user, and any other kind renders a resource of feed posts. The feed branch reads
 * the fragment's isLoadingMore and isRefreshing flags to choose between a full reset, a refresh
 * and an append. It then updates the fragment's composite adapter: a pinned adapter, a primary
 * adapter holding the first post, and a secondary adapter holding the rest.
 */
package com.evdanor.itb.business.ui.community

import androidx.core.view.isVisible
import com.evdanor.itb.business.viewmodel.PostsWithUser
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import app.codeless.AppUtils.startFragment

/**
 * The kind is fixed per instance, and every value other than 0, 1 and 2 falls through to the
 * feed-resource branch.
 */
class MainFeedObserver(
    private val fragment: MainFeedFragment,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> with(MainFeedFragment.Companion) {
                val user = obj as User?
                fragment.viewModel.preferences.setFlag("hasEverPromptProfileProgressDialogSince6.5", true)
                fragment.showWarning("Enable Success")
            }

            1 -> with(MainFeedFragment.Companion) {
                val post = obj as Post
                fragment.startFragment(
                    CommunityFragments().createPostDetailFragment(
                        post = post,
                        source = "Community - Feed",
                        forceKeyboard = false
                    )
                )
            }

            2 -> with(MainFeedFragment.Companion) {
                // A null user leaves the header untouched.
                val user = obj as User?
                if (user != null) {
                    fragment.binding.run {
                        sharePostsView.setUserInfo(user.profilePhotoUrl, user.lossPlan)
                        // Pro users see the space holder and others see the banner, so exactly one
                        // of the two views is visible.
                        spaceHolder.isVisible = user.isPro
                        includedBanner.root.isVisible = !user.isPro
                    }
                }
            }

            else -> {
                // A null resource returns early without touching any view.
                val resource = obj as Resource<PostsWithUser>? ?: return
                with(MainFeedFragment.Companion) {
                    when (resource.status) {
                        Status.LOADING, Status.IDLE -> {
                            fragment.binding.tvNoData.isVisible = false
                            // While paging, a load only marks the adapter as having more. A
                            // pull-to-refresh only disables it. A first load also shows the
                            // refresh spinner and empties pinned and normal posts, so stale
                            // content is not shown.
                            if (fragment.isLoadingMore) {
                                fragment.adapter.setHasMore(true)
                            } else if (fragment.isRefreshing) {
                                fragment.adapter.setEnabled(false)
                            } else {
                                fragment.adapter.setEnabled(false)
                                fragment.binding.layoutRefresh.isRefreshing = true
                                fragment.adapter.run {
                                    // Reset pinned post
                                    pinnedAdapter.run {
                                        pinnedPosts = ArrayList()
                                        hasPinnedPosts = pinnedPosts.isNotEmpty()
                                        notifyDataSetChanged()
                                    }

                                    // Reset all normal post
                                    clearPosts()
                                }
                            }
                        }

                        Status.ERROR -> {
                            fragment.showToast(resource.message)
                            // Posts are cleared on error only for a first load, so content already
                            // shown stays in place after a failed refresh or page.
                            if (!fragment.isRefreshing && !fragment.isLoadingMore) {
                                fragment.adapter.clearPosts()
                            }
                            fragment.handleLoadResult(resource.status)
                        }

                        Status.SUCCESS -> {
                            resource.data?.also { bundle ->
                                val user = bundle.user
                                fragment.adapter.run {
                                    primaryPostAdapter.setUser(user)
                                    secondaryPostAdapter.setUser(user)
                                }

                                with(bundle.communityData) {
                                    // Pinned posts are replaced on a first load and on refresh but
                                    // kept while paging; a null pinned list becomes an empty one.
                                    if (!fragment.isLoadingMore) {
                                        val pinned = ArrayList(pinnedPosts.orEmpty())
                                        fragment.adapter.pinnedAdapter.run {
                                            pinnedPosts = pinned
                                            hasPinnedPosts = pinned.isNotEmpty()
                                            notifyDataSetChanged()
                                        }
                                    }

                                    // Refresh posts
                                    if (fragment.isRefreshing) {
                                        // On refresh, the old posts are cleared just before the
                                        // new page is applied.
                                        fragment.adapter.clearPosts()
                                    }

                                    // A null or empty page leaves the primary and secondary
                                    // adapters unchanged, though the load-more state below is
                                    // still updated.
                                    normalPosts?.takeIf { it.isNotEmpty() }?.let { posts ->
                                        val subPosts = when {
                                            // With a pending post, the whole page goes to the
                                            // secondary list. Otherwise the first post goes to the
                                            // primary adapter and the rest go to the secondary
                                            // list, so 10 posts give 1 and 9.
                                            fragment.adapter.pendingPost != null && !normalPosts.isNullOrEmpty() -> {
                                                normalPosts
                                            }

                                            else -> {
                                                val post = posts[0]
                                                fragment.adapter.primaryPostAdapter.run {
                                                    items = arrayListOf(post)
                                                    notifyDataSetChanged()
                                                }
                                                normalPosts!!.subList(1, normalPosts!!.size)
                                            }
                                        }

                                        // Set secondary posts
                                        fragment.adapter.secondaryPostAdapter.run {
                                            // An empty secondary list takes the page as given. A
                                            // non-empty one appends only posts past its current
                                            // count, plus one without a pending post. For example,
                                            // 9 items and 20 posts append posts 10 to 19.
                                            if (items.isEmpty()) {
                                                items = ArrayList(subPosts)
                                                notifyDataSetChanged()
                                            } else if (items.size < posts.size) {
                                                val sub = posts.subList(items.size + (if (fragment.adapter.pendingPost != null) 0 else 1), posts.size)
                                                items.addAll(sub)
                                                // The inserted range starts at the old size,
                                                // computed after addAll as the new size minus the
                                                // added count.
                                                notifyItemRangeInserted(items.size - sub.size, sub.size)
                                            }
                                        }
                                    }
                                }
                                fragment.adapter.run {
                                    // The view model's hasMore sets the load-more state and
                                    // enables the adapter alike.
                                    setHasMore(fragment.viewModel.hasMore)
                                    setEnabled(fragment.viewModel.hasMore)
                                }
                                fragment.handleLoadResult(resource.status)
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}
