/*
 * Reacts to live-data updates for a user profile screen, with the case id choosing the stream: the
 * profiled user, that user's post feed, meal plans, a report request, or one updated post. Every
 * branch reads and writes state on the given fragment, mostly its adapters' items and load-more
 * flags and its binding's menu and views. The feed branch uses the fragment's isLoadingMore and
 * isPendingRefresh flags to decide whether results append, replace, or leave the list alone. The
 * user branch resets the page number to 1 before calling handleUserProfile, and invoke always
 * returns Unit.
 */
package com.evdanor.itb.business.ui.community

import android.view.View
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.eventbus.CommunityEvents
import com.selrovan.account.publicprofile.MembershipTier
import com.selrovan.account.publicprofile.ProfileData
import app.callbacks.ItemsData

class UserProfileObserver(val fragment: UserProfileFragment, val caseId: Int) : Function1<Any?,Any?> {
    override fun invoke(input: Any?): Any?{
        when(caseId){
            0->{
                val resource: Resource<User>? = input as Resource<User>?
                val viewModel = fragment
                // Only a SUCCESS resource is handled; loading, error or null input leaves the
                // screen unchanged.
                if (resource != null && resource.status == Status.SUCCESS) {
                    val user: User? = resource.data as User?
                    if (user != null) {
                        // A user with an empty id is skipped for the header, menu and paging
                        // updates, but the progress adapter below still receives it.
                        if (user.id.isNotEmpty()) {
                            viewModel.currentUser = user
                            viewModel.userFullName = user.username
                            viewModel.userName = user.name
                            viewModel.adapter.postAdapter.setUser(user)
                            val currentUserId = viewModel.publicProfileViewModel.userProvider.currentUser()?.id
                            // The tier depends on whose profile this is: on one's own profile only
                            // PRO or FREE is shown, even for a coach; for others coach wins over
                            // pro, so a user who is both gets COACH and a user who is neither gets
                            // NONE.
                            val tier = if (user.id == currentUserId) {
                                if (user.isPro()) MembershipTier.PRO else MembershipTier.FREE
                            } else if (user.isCoach) {
                                MembershipTier.COACH
                            } else if (user.isPro()) {
                                MembershipTier.PRO
                            } else {
                                MembershipTier.NONE
                            }
                            // The age field is rounded down to its decade as text; with an integer
                            // age of 37, 37 / 10 gives 3 and the string becomes 30.
                            viewModel.publicProfileViewModel.profileState.value =
                                ProfileData(
                                    user.profilePhotoUrl,
                                    user.lossPlan,
                                    user.name,
                                    tier,
                                    "${user.userAge / 10}0",
                                    user.gender.description(),
                                    user.followingNumber,
                                    user.followersNumber,
                                    user.groupsNumber
                                )
                            viewModel.binding.d.setTitle(user.name)
                            // Self-detection for the views and menu uses userSession, while the
                            // tier above compared against userProvider's current user.
                            val isSelf = user.id == viewModel.userSession.currentUser()?.id
                            // The view under b's root is hidden on one's own profile and when the
                            // user is already followed.
                            viewModel.binding.b.root.visibility =(if (isSelf || user.isFollowed) View.GONE else View.VISIBLE)
                            // Menu items are toggled by position, so these lines depend on the
                            // menu's item order; items 3 and 5 are not touched here.
                            viewModel.binding.h.menu.getItem(0).isVisible = !isSelf && !user.isBlocked
                            viewModel.binding.h.menu.getItem(1).isVisible = isSelf
                            viewModel.binding.h.menu.getItem(2).isVisible = (!isSelf && !user.isBlocked)
                            viewModel.binding.h.menu.getItem(4).isVisible = (!isSelf && user.isFollowed)
                            viewModel.binding.h.menu.getItem(6).isVisible = !isSelf && !user.isBlocked
                            viewModel.binding.h.menu.getItem(7).isVisible = (!isSelf && user.isBlocked)
                            viewModel.binding.e.setEnabled(!user.isBlocked)
                            viewModel.binding.b.actionButton.visibility = (if (user.isBlocked) View.GONE else View.VISIBLE)
                            // A blocked profile shows no posts: the load-more footer is switched
                            // off with hasMore false, the post list is emptied, and then the
                            // loading state is refreshed.
                            if (user.isBlocked) {
                                viewModel.adapter.loadMoreAdapter.enabled = false
                                viewModel.adapter.loadMoreAdapter.notifyDataSetChanged()
                                viewModel.adapter.loadMoreAdapter.hasMore = false
                                viewModel.adapter.loadMoreAdapter.notifyDataSetChanged()
                                viewModel.adapter.postAdapter.items.clear()
                                viewModel.adapter.postAdapter.notifyDataSetChanged()
                                viewModel.updateLoadingState()
                                viewModel.binding.c.setExpanded(true)
                            } else {
                                // Paging restarts from page 1, and the profile is handled again
                                // with the user stored in userLiveData rather than the resource
                                // passed in; nothing happens if that value or its data is null.
                                viewModel.viewModel.pageNumber =(1)
                                val userId = (viewModel.viewModel.userLiveData.getValue() as Resource<User?>?)
                                userId?.data?.let {
                                    viewModel.viewModel.handleUserProfile(
                                        it
                                    )
                                }
                            }
                        }
                    }
                    // Runs for every SUCCESS resource, including a user with an empty id;
                    // proRequired is true only when the repository's stored user has the same id
                    // as the loaded one.
                    val isCurrentUser = (viewModel.viewModel.userRepository as UserRepository).user?.id ==
                            (resource.data as User?)?.id
                    (resource.data as User?)?.let {
                        viewModel.adapter.progressAdapter.apply {
                            proRequired = (isCurrentUser)
                            this.user = it
                            notifyDataSetChanged()
                        }
                    }


                }
            }
            1->{
                val resource: Resource<List<Post>?>? = input as Resource<List<Post>?>?
                val viewModel = fragment
                // loadStatus is recorded before branching, so a null resource also sets it to null
                // and then falls to the empty branch.
                viewModel.loadStatus = (resource?.status)
                when (resource?.status) {
                    Status.LOADING -> {
                        // During pagination the footer is enabled with hasMore true, while a
                        // refresh disables it just as a first fetch does.
                        if (viewModel.isLoadingMore) {
                            viewModel.adapter.loadMoreAdapter.enabled = true
                            viewModel.adapter.loadMoreAdapter.hasMore = true
                            viewModel.adapter.loadMoreAdapter.notifyDataSetChanged()
                        } else if (viewModel.isPendingRefresh) {
                            viewModel.adapter.loadMoreAdapter.enabled = false
                            viewModel.adapter.loadMoreAdapter.notifyDataSetChanged()
                        } else {
                            // On initial fetch, disable load more
                            viewModel.adapter.loadMoreAdapter.enabled = false
                            viewModel.adapter.loadMoreAdapter.notifyDataSetChanged()
                        }
                    }
                    Status.SUCCESS -> {
                        val response = resource?.data
                        // On a refresh the old posts are cleared before the new page is added;
                        // otherwise the page is appended after the existing items.
                        if (viewModel.isPendingRefresh) {
                            viewModel.adapter.postAdapter.items.clear()
                            viewModel.adapter.postAdapter.notifyDataSetChanged()
                        }
                        response?.let {
                            viewModel.adapter.postAdapter.items.addAll(it)
                            viewModel.adapter.postAdapter.notifyDataSetChanged()
                        }
                        // Example: a page of 10 posts leaves the footer enabled with hasMore true,
                        // while an empty or null page sets hasMore false and the step below also
                        // disables the footer.
                        val hasMore = !response.isNullOrEmpty()
                        if (hasMore) {
                            viewModel.adapter.loadMoreAdapter.enabled = true
                        }
                        viewModel.adapter.loadMoreAdapter.hasMore = hasMore
                        viewModel.adapter.loadMoreAdapter.notifyDataSetChanged()
                        // When the response returned no items, disable the load more entirely
                        viewModel.adapter.loadMoreAdapter.enabled = !response.isNullOrEmpty()
                        viewModel.adapter.loadMoreAdapter.notifyDataSetChanged()
                        viewModel.updateLoadingState()
                    }
                    // Display errors, but only blank out the feed if this is not a pagination call and there is no pending refresh
                    Status.ERROR -> {
                        viewModel.showError(resource?.message)
                        if (!viewModel.isPendingRefresh && !viewModel.isLoadingMore) {
                            viewModel.adapter.postAdapter.items.clear()
                            viewModel.adapter.postAdapter.notifyDataSetChanged()
                        }
                        viewModel.updateLoadingState()
                    }
                    else -> {}
                }
            }
            2->{
                // This cast is to a non-null resource, so a null input throws here, unlike ids 0,
                // 1 and 3.
                val resource: Resource<List<*>?> = input as Resource<List<*>?>
                val viewModel = fragment
                when (resource.status) {
                    Status.SUCCESS -> {
                        val mealPlans = resource.data
                        // The meal plans adapter always gets exactly one ItemsData row holding at
                        // most the first five plans, so 8 plans become plans 1 to 5 and null or
                        // empty becomes an empty list; that single row is why only position 0 is
                        // notified.
                        viewModel.adapter.mealPlansAdapter.items =
                            if (mealPlans.isNullOrEmpty()) listOf(ItemsData(emptyList<Any?>())) else listOf(ItemsData(mealPlans.take(5)))

                        viewModel.adapter.mealPlansAdapter.notifyItemChanged(0)
                    }
                    Status.ERROR -> {
                        viewModel.showError(resource.message)
                        // Errors here clear the post feed under the same conditions as the feed's
                        // own error branch.
                        if (!viewModel.isPendingRefresh && !viewModel.isLoadingMore) {
                            viewModel.adapter.postAdapter.items.clear()
                            viewModel.adapter.postAdapter.notifyDataSetChanged()
                        }
                    }
                    else -> {}
                }
            }
            3->{
                val resource = (input as Resource<Unit>?)
                // Typed as CoreFragment, so only the base class's message methods are used, and
                // both end states call hideLoading before showing their text.
                val viewModel: CoreFragment = fragment
                when (resource?.status) {
                    Status.LOADING -> {
                        viewModel.showMessage("Loading...")
                    }
                    Status.SUCCESS -> {
                        viewModel.hideLoading()
                        viewModel.showWarning("Report success!")
                    }
                    Status.ERROR -> {
                        viewModel.hideLoading()
                        viewModel.showError(resource?.message)
                    }
                    else -> {}
                }

            }
            else->{
                // Any case id other than 0 to 3 lands here: a non-null post is wrapped in an
                // UPDATE event and posted on the fragment's eventBus, and null data posts nothing;
                // unlike id 0 of CommunityResourceFunction, the post id is not checked.
                val resource = input as Resource<Post?>
                val viewModel = fragment
                val post = (resource.data as Post?)
                post?.let { CommunityEvents.PostEvent(CommunityEvents.Status.UPDATE, it) }
                    ?.let {
                        viewModel.eventBus.post(
                            it
                        )
                    }
            }
        }
        return Unit
    }
}
