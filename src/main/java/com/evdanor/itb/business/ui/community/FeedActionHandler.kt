/*
 * Routes post, comment, profile and sharing actions from several community screens through one
 * PostActionHandler subclass, choosing what to do by sourceType. Each typed constructor fixes
 * sourceType to main feed, group details or meal plan details. The generic constructor takes any
 * code, so it is the only way to reach post detail, filtered feed or user post handling. Every
 * override switches on sourceType and casts fragment to the screen that code implies, then works
 * on that screen's view model, binding and adapters. Other screens fall back to the
 * PostActionHandler implementation. The casts assume fragment matches sourceType, and a mismatch
 * throws ClassCastException.
 */
package com.evdanor.itb.business.ui.community

import com.evdanor.itb.business.viewmodel.GroupDetailViewModel
import com.evdanor.itb.business.repository.CallbackDispatcher2
import com.evdanor.itb.common.utils.ConfirmationDialogs
import actions.CancelAction
import app.analytics2.AnalyticsDispatcher
import androidx.fragment.app.Fragment
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.mealplan.MealPlanDetailsFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanDetailsViewModel
import com.evdanor.itb.business.viewmodel.MainFeedViewModel
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.base.MarkerInterface
import com.evdanor.itb.common.entities.Comment
import com.evdanor.itb.common.entities.CommunityUser
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.entities.UploadAbleMedia
import community.CommunityHandler
import community.PostHandler
import app.dialog.TipDialogManager
import app.callbacks2.requestFocusDelayed
import app.comment.media.PostActionHandler
import app.codeless.AppUtils.startFragment
import org.greenrobot.eventbus.EventBus
import permission.PostPermissionChecker

class FeedActionHandler : PostActionHandler {
    /**
     * Screen code from the companion constants. It is fixed at construction and read by every
     * override to pick a branch.
     */
    val sourceType: Int
    /**
     * Keeps the concrete screen passed to the constructor so each branch can cast it to its own
     * fragment type.
     */
    override val fragment: CoreFragment

    /**
     * Generic entry for any screen. Both view models are cast to PostHandler and CommunityHandler
     * before they reach the superclass, so they must implement those types or construction throws
     * ClassCastException. The source string is passed through unchanged.
     */
    constructor(
        fragment: CoreFragment,
        presenter: MarkerInterface,
        postHandler: BaseViewModel,
        communityHandler: BaseViewModel,
        requestSender: AnalyticsDispatcher,
        eventBus: EventBus,
        source: String,
        sourceType: Int
    ) : super(
        fragment,
        presenter,
        postHandler as PostHandler,
        communityHandler as CommunityHandler,
        requestSender,
        eventBus,
        source
    ) {
        this.sourceType = sourceType
        this.fragment = fragment
    }

    /**
     * Main feed variant: one MainFeedViewModel serves as both post and community handler, and the
     * source string is fixed.
     */
    constructor(
        fragment: MainFeedFragment,
        presenter: MarkerInterface,
        postHandler: MainFeedViewModel,
        communityHandler: MainFeedViewModel,
        requestSender: AnalyticsDispatcher,
        eventBus: EventBus
    ) : super(fragment, presenter, postHandler, communityHandler, requestSender, eventBus, "Community - Feed") {
        this.sourceType = SOURCE_TYPE_MAIN_FEED
        this.fragment = fragment
    }

    /**
     * Group details variant: one GroupDetailViewModel fills both handler roles.
     */
    constructor(
        fragment: GroupDetailsFragment,
        presenter: MarkerInterface,
        postHandler: GroupDetailViewModel,
        communityHandler: GroupDetailViewModel,
        requestSender: AnalyticsDispatcher,
        eventBus: EventBus
    ) : super(
        fragment,
        presenter,
        postHandler,
        communityHandler,
        requestSender,
        eventBus,
        "Community - Group Details"
    ) {
        this.sourceType = SOURCE_TYPE_GROUP_DETAILS
        this.fragment = fragment
    }

    /**
     * Meal plan details variant: one MealPlanDetailsViewModel fills both handler roles.
     */
    constructor(
        fragment: MealPlanDetailsFragment,
        presenter: MarkerInterface,
        postHandler: MealPlanDetailsViewModel,
        communityHandler: MealPlanDetailsViewModel,
        requestSender: AnalyticsDispatcher,
        eventBus: EventBus
    ) : super(
        fragment,
        presenter,
        postHandler,
        communityHandler,
        requestSender,
        eventBus,
        "MealPlans: Meal Plan Details"
    ) {
        this.sourceType = SOURCE_TYPE_MEAL_PLAN_DETAILS
        this.fragment = fragment
    }

    /**
     * In post detail, tapping a post does not navigate; it focuses the comment box instead. This
     * happens only when a current user exists and PostPermissionChecker allows posting, and
     * otherwise the tap does nothing.
     */
    override fun openPostDetail(post: Post) {
        when (sourceType) {
            SOURCE_TYPE_POST_DETAIL -> {
                fragment as PostDetailFragment
                val user = fragment.viewModel.currentUser
                if (user != null && PostPermissionChecker.checkUserCanPost(fragment, user, "Community - Post", true)) {
                    fragment.focusCommentInput()
                }
            }
            else -> super.openPostDetail(post)
        }
    }

    /**
     * In the filtered feed, this switches the same screen to a category filter instead of opening
     * a new one. The tag is cleared after filterByCategory, and the type and tag arguments are
     * dropped, so a recreated fragment restores only the category filter.
     */
    override fun openCategoryFeed(category: String) {
        when (sourceType) {
            SOURCE_TYPE_FILTERED_FEED -> {
                fragment as FilteredFeedFragment
                // Configure the view model.
                fragment.viewModel.filterByCategory(category)
                fragment.viewModel.tag = null
                // Update the arguments.
                fragment.arguments?.let {
                    it.remove("postTypeArg")
                    it.remove("postTagArg")
                    it.putString("postCategoryArg", category)
                }
                // Update UI components.
                fragment.binding.ctlToolbar.title = fragment.viewModel.getFilterTitle()
                fragment.binding.toolbar.title = fragment.viewModel.getFilterTitle()
                fragment.adapter.postAdapter.logSource = "Community - ${fragment.viewModel.getFilterTitle()}"
            }
            else -> super.openCategoryFeed(category)
        }
    }

    /**
     * Mirror of openCategoryFeed for hashtags. Category is cleared before filterByTag, and the
     * type and category arguments are removed, so only the tag survives recreation.
     */
    override fun openHashTagFeed(hashTag: String) {
        when (sourceType) {
            SOURCE_TYPE_FILTERED_FEED -> {
                fragment as FilteredFeedFragment
                // Configure the view model.
                fragment.viewModel.category = null
                fragment.viewModel.filterByTag(hashTag)
                // Update the arguments.
                fragment.arguments?.let {
                    it.remove("postTypeArg")
                    it.remove("postCategoryArg")
                    it.putString("postTagArg", hashTag)
                }
                // Update UI components.
                fragment.binding.ctlToolbar.title = fragment.viewModel.getFilterTitle()
                fragment.binding.toolbar.title = fragment.viewModel.getFilterTitle()
                fragment.adapter.postAdapter.logSource = "Community - ${fragment.viewModel.getFilterTitle()}"
            }
            else -> super.openHashTagFeed(hashTag)
        }
    }

    override fun onPostEdited(post: Post) {
        when (sourceType) {
            SOURCE_TYPE_MAIN_FEED -> error("FeedActionHandler.onPostEdited: PostEditObserver is not in the build (FeedActionHandlerRest.kt)")
            SOURCE_TYPE_GROUP_DETAILS -> error("FeedActionHandler.onPostEdited: GroupDetailsFragment's getPostShareLink and PostEditObserver are not in the build (FeedActionHandlerRest.kt)")
            else -> super.onPostEdited(post)
        }
    }

    /**
     * After a post update on the main feed, posts are shifted between the two lists. Nothing moves
     * when either list is empty, but pendingPost is still cleared and the share bean reset.
     */
    override fun onPostUpdated(post: Post) {
        when (sourceType) {
            SOURCE_TYPE_MAIN_FEED -> {
                fragment as MainFeedFragment
                fragment.adapter.apply {
                    val primary = primaryPostAdapter
                    val secondary = secondaryPostAdapter
                    if (primary.data.isNotEmpty() && secondary.data.isNotEmpty()) {
                        // Example: primary [A], secondary [B, C], pendingIndex 1. A is inserted at
                        // 1 giving [B, A, C], primary becomes [B], and removing index 0 leaves
                        // secondary [A, C]. pendingIndex goes back to -1 so the reinsertion
                        // happens only once.
                        if (pendingIndex != -1) {
                            // Put the primary list's first post back into the secondary list.
                            val newlyCreatedPost = primary.data[0]
                            secondary.data.add(pendingIndex, newlyCreatedPost)
                            // This insertion is reported on the outer adapter, while the later
                            // changes notify primary and secondary directly.
                            notifyItemInserted(pendingIndex)
                            pendingIndex = -1
                        }
                        // Replace the primary list with the first post of the secondary list.
                        primary.data = mutableListOf(secondary.data[0])
                        primary.notifyItemChanged(0)
                        // Remove the first post in secondary list.
                        secondary.data.removeAt(0)
                        secondary.notifyItemRemoved(0)
                    }
                    pendingPost = null
                }
                fragment.viewModel.resetShareBean()
            }
            // Group details uses one list. Example: data [A, B, C] with pinnedIndex 2 becomes [A,
            // B, A, C], then removing index 0 leaves [B, A, C].
            SOURCE_TYPE_GROUP_DETAILS -> {
                fragment as GroupDetailsFragment
                fragment.adapter.apply {
                    val normal = postAdapter
                    if (normal.data.isNotEmpty()) {
                        if (pinnedIndex != -1) {
                            // Insert a copy of the first post at the pinned position.
                            val newlyCreatedPost = postAdapter.data[0]
                            postAdapter.data.add(pinnedIndex, newlyCreatedPost)
                            postAdapter.notifyItemInserted(pinnedIndex)
                            pinnedIndex = -1
                        }
                        // Remove the first post.
                        normal.data.removeAt(0)
                        normal.notifyItemRemoved(0)
                    }
                    pendingPost = null
                }
                fragment.viewModel.resetShareBean()
            }
            else -> super.onPostUpdated(post)
        }
    }

    override fun onCommentEdited(comment: Comment) {
        when (sourceType) {
            SOURCE_TYPE_POST_DETAIL -> error("FeedActionHandler.onCommentEdited: PostDetailObserver is not in the build (FeedActionHandlerRest.kt)")
            else -> super.onCommentEdited(comment)
        }
    }

    /**
     * In post detail, an updated comment opens a delete confirmation through the screen's
     * presenter, which must be a TipDialogManager. DeleteCommentCallback receives the screen, the
     * comment, this handler and the position.
     */
    override fun onCommentUpdated(comment: Comment, position: Int) {
        when (sourceType) {
            SOURCE_TYPE_POST_DETAIL -> {
                fragment as PostDetailFragment
                (fragment.presenter as TipDialogManager).showConfirm(
                    null,
                    fragment.getString(R.string.confirmation_delete_error_post),
                    fragment.getString(R.string.text_delete),
                    fragment.getString(R.string.text_cancel),
                    DeleteCommentCallback(fragment, comment, this, position, 0),
                    CancelAction(18)
                )
            }
            else -> super.onCommentUpdated(comment, position)
        }
    }

    /**
     * In post detail, the dialog uses this.fragment rather than the fragment parameter. A null
     * comment defers to the superclass.
     */
    override fun confirmDeleteComment(fragment: Fragment, post: Post, comment: Comment?) {
        when (sourceType) {
            SOURCE_TYPE_POST_DETAIL -> {
                if (comment == null) {
                    super.confirmDeleteComment(fragment, post, comment)
                } else {
                    val postDetail = this.fragment as PostDetailFragment
                    // A comment marked as uploaded but without an id is not deleted.
                    val isInvalid = when (comment.state) {
                        UploadAbleMedia.State.Success -> {
                            comment.id.isNullOrBlank() || comment.id.isNullOrEmpty()
                        }
                        else -> false
                    }
                    if (!isInvalid) {
                        // CallbackDispatcher2 carries the comment and the screen to the dialog's
                        // confirm action.
                        ConfirmationDialogs.showDeletePostDialog(
                            postDetail.requireContext(),
                            false,
                            CallbackDispatcher2(14, comment, postDetail)
                        )
                    }
                }
            }
            else -> super.confirmDeleteComment(fragment, post, comment)
        }
    }

    /**
     * On list screens, a share without a comment first loads the post into that screen's view
     * model, then the superclass shares. With a comment, only the superclass runs.
     */
    override fun sharePost(post: Post, comment: Comment?) {
        when (sourceType) {
            SOURCE_TYPE_MAIN_FEED -> {
                if (comment == null) {
                    (fragment as MainFeedFragment).viewModel.loadFromPost(post)
                }
                super.sharePost(post, comment)
            }
            SOURCE_TYPE_GROUP_DETAILS -> {
                if (comment == null) {
                    (fragment as GroupDetailsFragment).viewModel.loadFromPost(post)
                }
                super.sharePost(post, comment)
            }
            SOURCE_TYPE_FILTERED_FEED -> {
                if (comment == null) {
                    (fragment as FilteredFeedFragment).viewModel.loadFromPost(post)
                }
                super.sharePost(post, comment)
            }
            SOURCE_TYPE_USER_POST -> {
                if (comment == null) {
                    (fragment as UserProfileFragment).viewModel.loadFromPost(post)
                }
                super.sharePost(post, comment)
            }
            // Post detail handles sharing itself. Without a comment it opens ShareFragment. With a
            // comment it enters edit mode: the comment id goes into the arguments, the message and
            // its photos and videos are restored, and the input is focused.
            SOURCE_TYPE_POST_DETAIL -> {
                fragment as PostDetailFragment
                if (comment == null) {
                    fragment.viewModel.loadFromPost(post)
                    fragment.startFragment(ShareFragment())
                } else {
                    fragment.setEditCoverVisible(true)
                    fragment.requireArguments().putString("commentId", comment.id)
                    fragment.binding.includedBottom.commentInput.setText(comment.message ?: "")
                    // A null message becomes empty text with the cursor at 0, so the selection
                    // stays within the text.
                    fragment.binding.includedBottom.commentInput.setSelection(comment.message?.length ?: 0)
                    fragment.viewModel.setAttachedMedia(comment.photos, comment.videos)
                    fragment.focusCommentInput()
                }
            }
            else -> {
                // Any sourceType not listed, meal plan details included, is treated as the meal
                // plan screen; another fragment type here throws ClassCastException.
                if (comment == null) {
                    (fragment as MealPlanDetailsFragment).viewModel.loadFromPost(post)
                }
                super.sharePost(post, comment)
            }
        }
    }

    /**
     * On a user profile, another profile opens only when the screen came from tapping an avatar
     * and the tapped user is not the one shown. Otherwise the tap is ignored and the superclass is
     * not called.
     */
    override fun openUserProfile(user: CommunityUser) {
        when (sourceType) {
            SOURCE_TYPE_USER_POST -> {
                fragment as UserProfileFragment
                if (fragment.isFromAvatarTapping && user.id != fragment.userId) {
                    fragment.startFragment(UserProfileFragmentFactory.newInstance(user, "", "User Profile"))
                }
            }
            else -> super.openUserProfile(user)
        }
    }

    override fun onUserFollowChanged(user: CommunityUser?) {
        when (sourceType) {
            SOURCE_TYPE_POST_DETAIL -> {
                fragment as PostDetailFragment
                val currentUser = fragment.viewModel.currentUser
                if (currentUser != null
                    && PostPermissionChecker.checkUserCanPost(fragment, currentUser, "Community - Post", true)
                    && user != null
                    && user.username != null) {
                    if (fragment.binding.includedBottom.commentInput.text.isNullOrBlank()) {
                        val text = "@${user.username} "
                        fragment.binding.includedBottom.commentInput.apply {
                            setText(text)
                            requestFocusInContent()
                            setSelection(text.length)
                        }
                        // A second focus request through requestFocusDelayed follows the immediate
                        // one.
                        fragment.binding.includedBottom.commentInput.requestFocusDelayed()
                    }
                }
            }
            else -> {}
        }
    }

    override fun onTabSelected(index: Int) {
        when (sourceType) {
            SOURCE_TYPE_POST_DETAIL -> {
                fragment as PostDetailFragment
                error("FeedActionHandler.onTabSelected: PostDetailViewModel.setSelectedTab is not in the build (FeedActionHandlerRest.kt)")
            }
            else -> {}
        }
    }

    /**
     * Distinct codes for sourceType, with filtered feed using 0. Only group details, main feed and
     * meal plan details are set by the typed constructors; the rest must come through the generic
     * one.
     */
    companion object {
        private const val SOURCE_TYPE_GROUP_DETAILS = 1
        private const val SOURCE_TYPE_MAIN_FEED = 2
        private const val SOURCE_TYPE_POST_DETAIL = 3
        private const val SOURCE_TYPE_FILTERED_FEED = 0
        private const val SOURCE_TYPE_USER_POST = 4
        private const val SOURCE_TYPE_MEAL_PLAN_DETAILS = 5
    }
}
