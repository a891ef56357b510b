/*
 * Serves three roles: bottom-sheet item clicks, confirmation of a delete dialog, and a
 * share-permission result. Its untyped fields depend on the constructor. The milestone constructor
 * stores the callback, milestone type and text in owner, post and comment. The other two store a
 * PostActionHandler, a Post and an optional Comment. onClick and onConfirm cast the fields back to
 * the handler types, and onActivityResult casts them to the milestone types. Each instance
 * therefore works only in the role that matches its constructor. Follow, block and unblock act on
 * the comment's author when a comment is present, and on the post's author otherwise.
 */
package app.comment.media

import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.compose.material3.re_2
import androidx.lifecycle.LiveData
import com.evdanor.itb.common.entities.Resource
import androidx.fragment.app.Fragment
import com.evdanor.itb.business.R
import com.evdanor.itb.business.utils.DefaultResourceObserver
import com.evdanor.itb.common.entities.Comment
import com.evdanor.itb.common.entities.MilestoneType
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.utils.ConfirmationDialogs
import com.evdanor.itb.widget.milestone.MilestoneDialogHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import app.dialogs.AuthResult
import app.dialogs.ConfirmationListener
import app.dialogs.DialogAction
import community.CommunityHandler
import community.PostHandler

internal class PostMenuListener : QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener, ConfirmationListener, ActivityResultCallback<Boolean> {
  private val fragment: Fragment
  /**
   * Holds either the PostActionHandler or, from the milestone constructor, the callback.
   */
  private val owner: Any?
  private val post: Any?
  private val comment: Any?

  constructor(
      fragment: Fragment,
      milestoneType: MilestoneType,
      text: String,
      callback: Function0<*>,
  ) {
    this.fragment = fragment
    this.owner = callback
    // The milestone type is kept in the post field and the text in the comment field.
    this.post = milestoneType
    comment = text
  }

  constructor(owner: PostActionHandler, post: Post, fragment: Fragment, comment: Comment?) {
    this.owner = owner
    this.post = post
    this.fragment = fragment
    this.comment = comment
  }

  /**
   * Differs from the constructor above only in parameter order.
   */
  constructor(owner: PostActionHandler, post: Post, comment: Comment?, fragment: Fragment) {
    this.owner = owner
    this.post = post
    this.comment = comment
    this.fragment = fragment
  }

  override fun onClick(sheet: QMUIBottomSheet, itemView: View, position: Int, tag: String) {
    val presenter = owner as PostActionHandler
    val post = post as Post
    val fragment = this.fragment

    // The sheet is dismissed before routing, so it closes even for a tag that matches no branch.
    sheet.dismiss()

    // A null comment means the action targets the post itself.
    val param = comment as Comment?
    when (tag) {
      "Delete" -> {
        presenter.confirmDeleteComment(fragment, post, param)
      }

      "Report Post & Remove from Feed" -> {
        presenter.reportUser(fragment, post, param)

      }

      "Unfollow" -> {
        presenter.toggleFollow(fragment, post, param)

      }

      "Edit" -> {
        presenter.sharePost(post, param)

      }

      "Follow" -> {
        // A missing user or id ends the click silently.
        val user = (if (param == null) post.user else param.user) ?: return
        val userId = user.id ?: return

        // Tells the follow observer whether the followed user came from a comment.
        val isTargetComment = (param != null)
        (presenter.communityViewModel as CommunityHandler).follow(userId).observe(
            fragment.viewLifecycleOwner,
            DefaultResourceObserver(
                presenter.notifier,
                re_2(3, presenter, fragment, userId, isTargetComment))
        )
      }

      "Block User" -> {
        val user = (if (param == null) post.user else param.user) ?: return
        val userId = user.id ?: return
        // Block also needs the username for the dialog text.
        val userName = user.username ?: return
        ConfirmationDialogs.showBlockUserDialog(
            fragment.requireContext(),
            userName,
            CommentAuthorObserver(presenter, userId, fragment, param, 0)
        )
      }

      "Unblock User" -> {
        val user = (if (param == null) post.user else param.user) ?: return
        val userId = user.id ?: return
        // Unblock resolves the same user, id and username as Block; only the dialog and
        // CommentAuthorObserver's last argument differ.
        val userName = user.username ?: return

        ConfirmationDialogs.showUnblockUserDialog(
            fragment.requireContext(), userName,
            CommentAuthorObserver(presenter, userId, fragment, param, 1)
        )
      }

      "Unpin Post" -> {
        // unpinPostConfirm

        presenter.confirmUnpinPost(fragment, post)

      }

      "Close Comments" -> {
        // Close comments confirm

        presenter.confirmCloseComments(fragment, post)
      }

      "Pin Post" -> {
        // pinPost

        presenter.observePostStatus(fragment, post)
      }
    }
  }

  override fun onConfirm(authResult: AuthResult, action: DialogAction) {
    val presenter = owner as PostActionHandler
    val post = post as Post
    val fragment = this.fragment

    // The call always uses the post's id, and a null id is passed as an empty string. The comment
    // only decides which analytics and bus events PostActionCallback kind 0 sends.
    val data = (presenter.postViewModel as PostHandler).deletePost(post.id.orEmpty()) as LiveData<Resource<Any?>>
    // Observing on the fragment's view lifecycle stops delivery once the view is destroyed;
    // viewLifecycleOwner throws if the fragment has no view.
    data.observe(
        fragment.viewLifecycleOwner,
        DefaultResourceObserver(
            presenter.notifier,
            R.string.deleting,
            { PostActionCallback(comment, 0, presenter, post)(it) })
    )

  }

  /**
   * Valid only for instances built by the milestone constructor; the permission grant result is
   * passed straight through.
   */
  override fun onActivityResult(result: Boolean) {
    MilestoneDialogHelper.onSharePermissionResult(this.fragment,
        this.owner as Function0<*>, this.post as MilestoneType, this.comment as String, result)
  }
}
