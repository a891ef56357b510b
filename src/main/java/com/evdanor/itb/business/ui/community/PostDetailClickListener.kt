/*
 * Handles clicks on the post detail screen, with kind fixed at construction choosing the action.
 * Kind 0 opens the add-media sheet, kind 1 hides the edit cover, and any other kind logs the
 * fragment out through AppUtils.
 */
package com.evdanor.itb.business.ui.community

import app.analytics2.AddMedia
import android.view.View
import com.evdanor.itb.business.R
import app.callbacks2.hideKeyboard
import app.callbacks2.showAlert
import app.codeless.AppUtils
import permission.PostPermissionChecker

class PostDetailClickListener(val fragment: PostDetailFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The keyboard is hidden first. The rest runs only for a current user allowed to
                // post, and AddMedia is tracked before the limit check, so attempts at the limit
                // are still logged.
                fragment.hideKeyboard()
                val user = fragment.viewModel.currentUser
                if (user != null && PostPermissionChecker.checkUserCanPost(fragment, user, "Community - Post", true)) {
                    fragment.tracker.dispatch(AddMedia(fragment.source.orEmpty()))
                    // When mediaCount equals maxCount, an alert is shown instead of the sheet.
                    if (fragment.viewModel.mediaHandler.mediaCount == fragment.viewModel.mediaHandler.maxCount) {
                        val title: Int = R.string.max_media_files_title
                        val content: Int = R.string.max_media_files_message
                        fragment.showAlert(fragment.getString(title), fragment.getString(content))
                    } else {
                        // Example: two attached items with multi-select give FROM_CAMERA, two
                        // without it give FROM_GALLERY, and none gives NONE. The sheet is built
                        // with this state.
                        val state: AttachedMediaState =
                            if (fragment.viewModel.mediaHandler.mediaCount > 0 && fragment.viewModel.mediaHandler.isMultiSelect()) AttachedMediaState.FROM_CAMERA
                            else if (fragment.viewModel.mediaHandler.mediaCount > 0 && !fragment.viewModel.mediaHandler.isMultiSelect()) AttachedMediaState.FROM_GALLERY
                            else AttachedMediaState.NONE
                        val addMediaDialog = CommunityFragments.newAddMediaBottomSheet(fragment.source.orEmpty(), state)
                        // The fragment itself receives the media chosen in the sheet.
                        addMediaDialog.setOnAttachMediaListener(fragment)
                        addMediaDialog.show(fragment.childFragmentManager, "dialog")
                    }
                }
            }
            1 -> {
                fragment.setEditCoverVisible(false)
            }
            else -> {
                AppUtils.logOutFragment(fragment)
            }
        }
    }
}
