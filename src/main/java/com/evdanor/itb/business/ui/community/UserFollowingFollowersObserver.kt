/*
 * Drives the user list, the search toolbar and the keyboard of UserFollowingFollowersFragment from
 * three observed sources. The construction-time type decides how the argument is cast. List
 * results arrive as a Resource and update two adapters inside mAdapter. usersAdapter holds the
 * rows, and loadMoreAdapter is the footer, steered through its enabled and hasMore fields. The
 * fragment's isRefreshing and isLoadingMore flags decide whether a result replaces or extends the
 * rows.
 */
package com.evdanor.itb.business.ui.community

import android.view.View
import com.evdanor.itb.business.R
import com.evdanor.itb.common.entities.CommunityUser
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status

/**
 * Observers of [UserFollowingFollowersFragment]: [type] 0 handles the user list result, 1 the search text, any other value the keyboard state.
 */
class UserFollowingFollowersObserver(private val userFollowingFollowersFragment: UserFollowingFollowersFragment, private val type: Int): Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(type) {
            0 -> {
                with(userFollowingFollowersFragment) {
                    // The latest status is stored on the fragment before it is handled; a null
                    // Resource stores null and falls into the empty else branch.
                    status = (p1 as Resource<*>?)?.status
                    when ((p1 as Resource<*>?)?.status) {
                        Status.LOADING -> {
                            // Only a load-more request shows the footer with more pending; a
                            // refresh or a first load hides it.
                            when {
                                isLoadingMore -> {
                                    mAdapter.loadMoreAdapter.enabled = true
                                    mAdapter.loadMoreAdapter.hasMore = true
                                    mAdapter.loadMoreAdapter.notifyDataSetChanged()
                                }
                                isRefreshing -> {
                                    mAdapter.loadMoreAdapter.enabled = false
                                    mAdapter.loadMoreAdapter.notifyDataSetChanged()
                                }
                                else -> {
                                    mAdapter.loadMoreAdapter.enabled = false
                                    mAdapter.loadMoreAdapter.notifyDataSetChanged()
                                }
                            }

                            // The refresh spinner starts only when the combined adapter has no
                            // items, so loading below existing rows does not trigger it.
                            if (mAdapter.itemCount == 0) {
                                binding.layoutRefresh.setRefreshing(true)
                            }
                        }
                        Status.SUCCESS -> {
                            @Suppress("UNCHECKED_CAST")
                            val data: List<CommunityUser> = ((p1 as Resource<*>?)?.data as List<CommunityUser>?) ?: emptyList()
                            // On refresh the old rows are dropped first, so the new result
                            // replaces them; otherwise it is appended.
                            if (isRefreshing) {
                                mAdapter.usersAdapter.items.clear()
                                mAdapter.usersAdapter.notifyDataSetChanged()
                            }
                            mAdapter.usersAdapter.items.addAll(data)
                            mAdapter.usersAdapter.notifyDataSetChanged()
                            // A result with at least 10 entries counts as possibly followed by
                            // more: 10 users sets hasMore true, while 4 users sets it false.
                            val mightHaveMore = (((p1 as Resource<*>?)?.data as List<*>?)?.size ?: 0) >= 10
                            mAdapter.loadMoreAdapter.apply {
                                if (mightHaveMore) {
                                    enabled = true
                                }
                                hasMore = mightHaveMore
                                notifyDataSetChanged()
                            }
                            // enabled is then set by emptiness alone. With 4 users the footer
                            // stays enabled with hasMore false; with 0 users it is disabled,
                            // whatever the block above set.
                            val isEmpty = (((p1 as Resource<*>?)?.data as List<*>?)?.size ?: 0) <= 0
                            mAdapter.loadMoreAdapter.enabled = !isEmpty
                            mAdapter.loadMoreAdapter.notifyDataSetChanged()
                            updateLoadState()
                        }
                        Status.ERROR -> {
                            showErrorTip((p1 as Resource<*>?)?.message)
                            // Rows are cleared only when a plain load fails; during refresh or
                            // load-more the existing rows stay under the error tip.
                            if (!isRefreshing && !isLoadingMore) {
                                mAdapter.usersAdapter.items.clear()
                                mAdapter.usersAdapter.notifyDataSetChanged()
                            }
                            updateLoadState()
                        }
                        else -> {}
                    }
                }
            }
            1 -> {
                with(userFollowingFollowersFragment) {
                    // Expects a non-null CharSequence; an empty query hides the cancel button and
                    // shows the search icon in place of back.
                    val isEmpty = (p1 as CharSequence).isEmpty()
                    binding.toolbarCommunitySearch.ibSearchCancel.visibility =
                        if (isEmpty) View.GONE else View.VISIBLE
                    binding.toolbarCommunitySearch.ibSearchBack
                        .setImageResource(if (isEmpty) R.drawable.ic_search_black else R.drawable.ic_back_black)

                    // Marks the next result as a refresh, so its SUCCESS branch clears the old
                    // rows before adding new ones.
                    isRefreshing = true
                    viewModel.setSearchKey(p1.toString())
                }
            }
            else -> {
                with(userFollowingFollowersFragment) {
                    // The keyboard is hidden for false and also for null; only true leaves it
                    // open.
                    if ((p1 as Boolean?) != true) {
                        hideKeyboard()
                    }
                }
            }
        }
    }
}
