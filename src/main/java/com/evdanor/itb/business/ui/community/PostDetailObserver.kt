/*
 * Passes each observed value to the PostDetailFragment, with the branch fixed by index. The
 * branches insert mentions and hashtags, update the current user, show comment media thumbnails
 * and gate commenting on permission. Others show mention and hashtag suggestions, page comments,
 * track sent comments, load the post and append picked items to the comment text. Each branch
 * casts its argument to the type it expects, so an instance must only observe a source of that
 * type. Branches that change the send button go through updateCommentButton, which reads the
 * current text and the view model's attached media count.
 */
package com.evdanor.itb.business.ui.community

import analytics.ItemPickedEvent
import android.view.View
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Comment
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import permission.PostPermissionChecker
import picker.PickedItem
import utils.AppUtils
import views.gone
import views.visible

class PostDetailObserver(
    val fragment: PostDetailFragment,
    // Selects which of the handlers below this instance runs
    val index: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (index) {
            // The chosen mention is inserted at the tag, and the mention keyword is then reset to
            // null.
            0 -> {
                (it as String).apply {
                    fragment.binding.commentInput.editComment.insertAtTag(this)
                }
                fragment.viewModel.setMentionKeyword(null)
            }
            1 -> {
                (it as String).apply {
                    fragment.binding.commentInput.editComment.insertHashTag(this)
                }
                fragment.viewModel.setHashTagKeyword(null)
            }
            // The user goes to both the post adapter and the comment adapter, and the whole
            // comment list is redrawn because the change is not tied to particular rows.
            2 -> {
                fragment.adapter.normalPostAdapter.updateUser(it as User)
                fragment.adapter.commentAdapter.currentUser = it
                fragment.adapter.commentAdapter.notifyDataSetChanged()
            }
            // The media row is visible only for a non-empty list. The thumbnails are replaced and
            // the send button is re-checked, since attached media alone can enable sending.
            3 -> {
                it as List<*>?
                if (!it.isNullOrEmpty()) {
                    fragment.binding.commentInput.groupMedia.visible()
                } else {
                    fragment.binding.commentInput.groupMedia.gone()
                }
                fragment.commentMediaAdapter.apply {
                    thumbAdapter.setData(it!!)
                    thumbAdapter.notifyDataSetChanged()
                }

                updateCommentButton(fragment)
            }
            // A null user leaves the input as it is. Without permission the editor is hidden, the
            // locked overlay is shown and send is disabled. Tapping the overlay runs the check
            // again with true instead of false.
            4 -> {
                val user = it as User? ?: return
                val hasPermission = PostPermissionChecker.checkPermission(
                    fragment, user, "Community - Post", false
                )
                if (hasPermission) {
                    fragment.binding.commentInput.editComment.setVisibility(View.VISIBLE)
                    fragment.binding.commentInput.lockedOverlay.setVisibility(View.INVISIBLE)
                    updateCommentButton(fragment)
                } else {
                    fragment.binding.commentInput.editComment.setVisibility(View.GONE)
                    fragment.binding.commentInput.lockedOverlay.setVisibility(View.VISIBLE)
                    fragment.binding.commentInput.lockedOverlay.setOnClickListener {
                        PostPermissionChecker.checkPermission(
                            fragment, user, "Community - Post", true
                        )
                    }
                    fragment.binding.commentInput.sendButton.setEnabled(false)
                }
            }
            // Suggestions appear only for a SUCCESS with non-empty data. An empty result, LOADING
            // or ERROR clears them, while START leaves the current list in place.
            5 -> {
                it as Resource<*>
                if ((it.data as Collection<*>?)?.isNotEmpty() == true && it.status == Status.SUCCESS) {
                    fragment.updateMentions(it.data as List<*>?)
                } else if (it.status != Status.START) {
                    fragment.updateMentions(null)
                }
            }
            // This follows the same rules as the mention branch, applied to hashtag suggestions.
            6 -> {
                it as Resource<*>
                if ((it.data as Collection<*>?)?.isNotEmpty() == true && it.status == Status.SUCCESS) {
                    fragment.updateHashTags(it.data as List<*>?)
                } else if (it.status != Status.START) {
                    fragment.updateHashTags(null)
                }
            }
            // The comment filter's isloadingMore flag picks the path, and a missing filter counts
            // as true. Null data becomes an empty list. For example, a SUCCESS with isloadingMore
            // false calls addComments(data, false). With true it first clears endReached and
            // isLoadingMore, then calls addComments(data, true).
            7 -> {
                it as Resource<*>
                when (it.status) {
                    Status.SUCCESS -> {
                        val data = (it.data as List<*>?)?.toMutableList() ?: ArrayList()
                        val isLoadMore = fragment.viewModel.commentFilter.value?.isloadingMore ?: true
                        if (!isLoadMore) {
                            fragment.adapter.addComments(data, false)
                        } else {
                            fragment.endReached = false
                            fragment.isLoadingMore = false
                            fragment.adapter.addComments(data, true)
                        }
                    }
                    // On error with isloadingMore false, only row 0 of loadPreviousAdapter is
                    // refreshed with loading off. Otherwise endReached is set, loadMoreAdapter
                    // shows the failure and isLoadingMore is cleared.
                    Status.ERROR -> {
                        val isLoadMore = fragment.viewModel.commentFilter.value?.isloadingMore ?: true
                        if (!isLoadMore) {
                            fragment.adapter.loadPreviousAdapter.apply {
                                loading = false
                                notifyItemChanged(0)
                            }
                        } else {
                            fragment.endReached = true
                            fragment.adapter.loadMoreAdapter.apply {
                                loadFailed = true
                                notifyDataSetChanged()
                            }
                            fragment.isLoadingMore = false
                        }
                    }
                    else -> {}
                }
            }
            // A resource without a comment is ignored. LOADING, SUCCESS and ERROR all refresh that
            // comment's row, and only SUCCESS also calls onCommentSent on the view model.
            8 -> {
                it as Resource<*>
                val comment = it.data as Comment? ?: return
                when (it.status) {
                    Status.START -> Unit
                    Status.SUCCESS -> {
                        fragment.adapter.updateComment(comment)
                        fragment.viewModel.onCommentSent()
                    }
                    Status.LOADING, Status.ERROR -> {
                        fragment.adapter.updateComment(comment)
                    }
                }
            }
            // On success the fragment stores the post and starts loading its comments, while a
            // null post only hides loading. On error the message is toasted and
            // AppUtils.logOutFragment is called.
            9 -> {
                val resource = it as Resource<Post>? ?: return
                when (resource.status) {
                    Status.START -> fragment.showMessage("Loading...")
                    Status.SUCCESS -> {
                        fragment.hideLoading()
                        val data = resource.data
                        if (data != null) {
                            fragment.post = data
                            fragment.loadPostComments()
                        }
                    }
                    Status.ERROR -> {
                        fragment.hideLoading()
                        fragment.showToast(resource.message)
                        AppUtils.logOutFragment(fragment)
                    }
                    else -> {}
                }
            }
            else -> {
                // Any other index handles a picked item. The pick is dispatched to the tracker,
                // then the item's text is appended to the comment only if there is a current user
                // and the permission check with true passes. The cursor is then moved to the end
                // of the text.
                it as PickedItem
                fragment.tracker.dispatch(ItemPickedEvent)
                val user = fragment.viewModel.getCurrentUser() ?: return
                val hasPermission = PostPermissionChecker.checkPermission(
                    fragment, user, "Community - Post", true
                )
                if (hasPermission) {
                    val text = fragment.binding.commentInput.editComment.text.toString() + it.text
                    fragment.binding.commentInput.editComment.setText(text)
                    fragment.binding.commentInput.editComment.setSelection(text.length)
                }
            }
        }
    }

    // Send is enabled when the trimmed text is not empty or media is attached
    private fun updateCommentButton(fragment: PostDetailFragment) {
        val text = fragment.binding.commentInput.editComment.text.toString()
        // trim { it <= ' ' } strips spaces and control characters from both ends, so
        // whitespace-only text counts as empty. For example, "  \n" with no attached media leaves
        // send disabled.
        fragment.binding.commentInput.sendButton.isEnabled =
            text.trim { it <= ' ' }.isNotEmpty() || fragment.viewModel.commentMedia.itemCount() != 0
    }
}
