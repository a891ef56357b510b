/*
 * Base handler for what a user does to community posts and comments from a fragment. It opens
 * feeds, post detail, profiles, the gallery and share screens. It also runs the favorite, pin,
 * follow, report, delete and close-comments flows and builds the post overflow menu. The fragment
 * is held only weakly, and most actions go through the nullable fragment property, so they do
 * nothing once the fragment has been collected. Asynchronous results from the post and community
 * handlers are observed on the fragment's view lifecycle and passed to callback objects that get
 * this handler. Subclasses override the empty open hooks to react to edits and updates.
 */
package app.comment.media

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.analytics2.AnalyticsDispatcher
import app.analytics2.AnalyticsEvent
import app.dialogs.AlertDialogBuilder
import app.lookup.UserLookupCallback
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.community.CommunityFragments
import com.evdanor.itb.business.ui.community.ShareFragment
import com.evdanor.itb.business.ui.community.UserProfileFragmentFactory
import app.codeless.AppUtils.startFragment
import com.evdanor.itb.business.utils.DefaultResourceObserver
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.base.MarkerInterface
import com.evdanor.itb.common.entities.Comment
import com.evdanor.itb.common.entities.CommunityUser
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.entities.UploadAbleMedia
import com.evdanor.itb.common.utils.ChecklistPrefsHolder as AppHolder
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.evdanor.itb.common.utils.ConfirmationDialogs
import app.tracker.FunctionObserver
import community.CommunityHandler
import community.PostHandler
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference

/**
 * postHandler and communityHandler must also be BaseViewModel instances, because the property
 * initializers cast them and throw ClassCastException if they are not.
 */
abstract class PostActionHandler(
    fragment: CoreFragment,
    val notifier: MarkerInterface,
    postHandler: PostHandler,
    communityHandler: CommunityHandler,
    val analytics: AnalyticsDispatcher,
    val eventBus: EventBus,
    val source: String
) {
    /**
     * This is the same object as postHandler, typed as BaseViewModel. Methods cast it back to
     * PostHandler before each post operation.
     */
    val postViewModel: BaseViewModel = postHandler as BaseViewModel

    /**
     * This is the same object as communityHandler, cast back to CommunityHandler in
     * observeHashTagFeed.
     */
    val communityViewModel: BaseViewModel = communityHandler as BaseViewModel

    /**
     * A weak reference keeps this handler from holding a dead fragment alive. The fragment getter
     * returns null once the fragment is collected.
     */
    private val fragmentRef: WeakReference<CoreFragment> = WeakReference(fragment)
    open val fragment: Fragment?
        get() = fragmentRef.get()

    open fun openCategoryFeed(category: String) {
        fragment?.startFragment(
            CommunityFragments.newFilteredFeedFragment(postCategoryArg = category)
        )
    }

    open fun openHashTagFeed(hashTag: String) {
        fragment?.startFragment(
            CommunityFragments.newFilteredFeedFragment(postTagArg = hashTag)
        )
    }

    fun observeHashTagFeed(atTag: String) {
        analytics.dispatch(AnalyticsEvent.UserTagClicked)
        fragment?.let { fragment ->
            (communityViewModel as CommunityHandler)
                .searchUser(atTag)
                .observe(
                    fragment.viewLifecycleOwner,
                    FunctionObserver(UserLookupCallback(4, this, fragment), 1)
                )
        }
    }

    /**
     * forceKeyboard = true opens the detail screen ready for typing.
     */
    open fun openPostDetail(post: Post) {
        fragment?.startFragment(
            CommunityFragments().createPostDetailFragment(
                post = post,
                source = source,
                forceKeyboard = true
            )
        )
    }

    open fun openUserProfile(user: CommunityUser) {
        fragment?.startFragment(
            UserProfileFragmentFactory.newInstance(user, "", source)
        )
    }

    /**
     * The mapping keeps list order, so position points to the same item in the URL list that it
     * pointed to in media.
     */
    fun openGallery(position: Int, media: List<CommentListItem>) {
        fragment?.startFragment(CommunityFragments.newGalleryFragment(
            position, urls = media.map {
                when (it) {
                    is CommentImage -> it.path
                    is CommentVideo -> it.path
                }
            }
        ))
    }

    /**
     * Shows nothing unless the fragment is still added. The message is resolved to a string from
     * its resource id, and the single OK button is given no click handler.
     */
    fun showErrorDialog(@StringRes titleRes: Int, @StringRes messageRes: Int) {
        if (fragment?.isAdded != true) return
        fragment?.context?.let {
            AlertDialogBuilder(it).apply {
                setTitle(titleRes)
                setMessage(it.getString(messageRes))
                setPositiveButton(R.string.community_comment_denied_ok)
            }.show()
        }
    }

    /**
     * The current isFavorite decides which call is made, so each call flips the state. A null id
     * is sent as "". The request is made even without a fragment, but its result reaches
     * FavoriteToggleCallback only when the fragment and its view lifecycle owner exist.
     */
    fun toggleFavorite(post: Post) {
        val postId = post.id.orEmpty()
        val isFavorite = post.isFavorite
        val action = if (isFavorite) {
            (postViewModel as PostHandler).unfavoritePost(postId)
        } else {
            (postViewModel as PostHandler).favoritePost(postId)
        }
        fragment?.let { fragment ->
            fragment.viewLifecycleOwner?.let { owner ->
                action.observe(owner, FunctionObserver(FavoriteToggleCallback(this, post), 1))
            }
        }
    }

    /**
     * Unlike the weak-reference methods, this one takes the fragment from the caller, which must
     * have a view. The pin toggle result goes through DefaultResourceObserver, together with
     * notifier, to PostPinCallback.
     */
    fun observePostStatus(fragment: Fragment, post: Post) {
        (postViewModel as PostHandler)
            .togglePin(post.id.orEmpty())
            .observe(
                fragment.viewLifecycleOwner,
                DefaultResourceObserver(notifier, PostPinCallback(1, fragment, post, this))
            )
    }

    /**
     * Passes the dialog whether a comment was given. This PostMenuListener constructor takes the
     * fragment before the comment, the reverse of the one used in showPostMenu.
     */
    open fun confirmDeleteComment(fragment: Fragment, post: Post, comment: Comment?) {
        ConfirmationDialogs.showDeletePostDialog(
            fragment.requireContext(), comment == null,
            PostMenuListener(
                this, post, fragment, comment,
            )
        )
    }

    /**
     * The positive button runs PostOptionsHandler with kind 1, and Cancel has no handler.
     * confirmCloseComments builds the same dialog with kind 0.
     */
    fun confirmUnpinPost(fragment: Fragment, post: Post) {
        val context = fragment.requireContext()
        val optionsHandler = PostOptionsHandler(1, fragment, post, this)
        AlertDialogBuilder(context).apply {
            title = "Unpin Post"
            content = "Are you sure you want to unpin this post?"
            negativeText = "Cancel"
            positiveText = "Unpin"
            negativeColor = ConfirmationDialogs.brandColor
            positiveColor = ConfirmationDialogs.dangerColor
            onPositiveClick = optionsHandler
        }.show()
    }

    /**
     * The target is the comment when one is given, otherwise the post. The flow stops without a
     * dialog if the author, their username, their id or the target id is null. The displayed name
     * here is username, whereas toggleFollow uses displayedName.
     */
    fun reportUser(fragment: Fragment, post: Post, comment: Comment?) {
        val user = (if (comment == null) post.user else comment.user) ?: return

        val displayedName = user.username ?: return
        val id = user.id ?: return
        val targetId = (if (comment == null) post.id else comment.id) ?: return
        ConfirmationDialogs.showReportAbuseDialog(
            fragment.requireContext(),
            displayedName,
            PostCommentObserver(this, id, targetId, fragment, post, comment)
        )
    }

    /**
     * The author comes from the comment when one is given, otherwise from the post. If the user,
     * their id or displayedName is null, no dialog appears.
     */
    fun toggleFollow(fragment: Fragment, post: Post, comment: Comment?) {
        val user = (if (comment == null) post.user else comment.user) ?: return

        val id = user.id ?: return
        val displayedName = user.displayedName ?: return
        ConfirmationDialogs.showUnfollowDialog(
            fragment.requireContext(),
            displayedName,
            CommentAuthorObserver(this, id, fragment, comment, 2)
        )
    }

    /**
     * This hook and the ones below do nothing here, so subclasses override only what they need.
     */
    open fun onCommentUpdated(comment: Comment, position: Int) {
    }

    open fun onCommentEdited(comment: Comment) {
    }

    open fun onPostEdited(post: Post) {
    }

    open fun onPostUpdated(post: Post) {
    }

    open fun onTabSelected(position: Int) {}

    /** A staged media thumb's tap and its remove button's tap (the comment composer's media strip), by position. */
    open fun onClickMedia(position: Int) {}

    open fun onPreviewMedia(position: Int) {}

    open fun onUserFollowChanged(user: CommunityUser?) {
    }

    /**
     * Without a comment, a bare ShareFragment opens with no post data attached. With a comment,
     * post detail opens filled with the comment's id and message.
     */
    open fun sharePost(post: Post, comment: Comment?) {
        if (comment == null) {
            fragment?.startFragment(ShareFragment())
        } else {
            fragment?.startFragment(
                CommunityFragments.newPostDetailFragment(
                    "",
                    post,
                    true,
                    comment.id.orEmpty(),
                    comment.message.orEmpty(),
                    false,
                    source
                ).apply {
                    // Because of arguments?., the photo and video lists are added only if
                    // newPostDetailFragment set up an arguments bundle.
                    arguments?.putStringArrayList(
                        "mediaPhotos",
                        ArrayList(comment.photos)
                    )
                    arguments?.putParcelableArrayList(
                        "mediaVideos",
                        ArrayList(comment.videos)
                    )
                })
        }
    }

    /**
     * Nothing is shown if the fragment is gone. Each item uses the same text for title and tag,
     * and the chosen tag goes to PostMenuListener.
     */
    fun showPostMenu(post: Post, comment: Comment?) {
        fragment?.let { fragment ->
            val context = fragment.requireContext()
            val bottomSheetBuilder = QMUIBottomSheet.BottomListSheetBuilder(context)

            // Pin or Unpin is offered only for the post itself, only to group moderators, and
            // whichever matches the current pinInGroup.
            if (comment == null) {
                if (post.group?.isModerator == true) {
                    if (!post.pinInGroup) {
                        bottomSheetBuilder.addItem("Pin Post", "Pin Post")
                    } else {
                        bottomSheetBuilder.addItem("Unpin Post", "Unpin Post")
                    }
                }
            }

            // Close Comments needs a post that is not sticky, has commentActive true and has
            // commentClosed false.
            if (comment == null
                && !post.sticky
                && post.commentActive == true
                && !post.commentClosed
            ) {
                // The viewer counts as the author when the author's id equals
                // AppHolder.defaultInstance.accessToken. A non-author gets the item only as a
                // group moderator.
                if (post.user?.id == AppHolder.defaultInstance.accessToken) {
                    bottomSheetBuilder.addItem("Close Comments", "Close Comments")
                } else {
                    if (post.group?.isModerator == true) {
                        bottomSheetBuilder.addItem("Close Comments", "Close Comments")
                    }
                }
            }

            // The author of the post or comment gets edit and delete; anyone else gets follow, report and block
            if ((comment != null || post.user?.id != AppHolder.defaultInstance.accessToken)
                && (comment == null || comment.user?.id != AppHolder.defaultInstance.accessToken)) {
                // && binds tighter than ||, so the comment author's follow state counts when a
                // comment is given, and the post author's otherwise. For example, comment null
                // with post.user.isFollowed true gives Unfollow.
                if (comment == null && post.user?.isFollowed == true
                    || comment?.user?.isFollowed == true
                ) {
                    bottomSheetBuilder.addItem("Unfollow", "Unfollow")
                } else {
                    bottomSheetBuilder.addItem("Follow", "Follow")
                }
                bottomSheetBuilder.addItem("Report Post & Remove from Feed", "Report Post & Remove from Feed")
                if (post.user?.blocked == true) {
                    bottomSheetBuilder.addItem("Unblock User", "Block User")
                } else {
                    bottomSheetBuilder.addItem("Block User", "Block User")
                }
            } else {
                // Edit is left out only for a comment whose state is Uploading, while Delete is
                // always offered to the author.
                if (comment == null || comment.state != UploadAbleMedia.State.Uploading) {
                    bottomSheetBuilder.addItem("Edit", "Edit")
                }
                bottomSheetBuilder.addItem("Delete", "Delete")
            }
            bottomSheetBuilder.setOnSheetItemClickListener(PostMenuListener(
                this, post, comment, fragment
            ))
            bottomSheetBuilder.build().show()
        }
    }

    /**
     * The positive button runs PostOptionsHandler with kind 0. The dialog tells the user the
     * action cannot be undone.
     */
    fun confirmCloseComments(fragment: Fragment, post: Post) {
        val context = fragment.requireContext()
        val optionsHandler = PostOptionsHandler(0, fragment, post, this)
        AlertDialogBuilder(context).apply {
            title = "Close Comments"
            content = "Are you sure you want to close this post to new comments? Once disabled you can't turn commenting back on for this post."
            negativeText = "Cancel"
            positiveText = "Close"
            negativeColor = ConfirmationDialogs.brandColor
            positiveColor = ConfirmationDialogs.dangerColor
            onPositiveClick = optionsHandler
        }.show()
    }
}
