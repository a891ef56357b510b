/*
 * Handles clicks in the ShareFragment post editor, choosing the action by actionId. Most actions
 * read or reset the view model's postDraft, which holds either a BeforeAndAfterSnapshot of two
 * picture paths and two weights, or null for a post without one. The submit action checks that
 * snapshot and either moves on, by opening category selection or by observing communityLiveData,
 * or flags each incomplete field on the snapshot section's buttons. Other actions open a
 * one-picture gallery, open a media picker, discard the snapshot and reset the form, or clear
 * media and leave the fragment.
 */
package com.evdanor.itb.business.ui.community

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import app.callbacks2.FragmentUtilsKt
import app.codeless.AppUtils
import com.evdanor.itb.business.R
import com.evdanor.itb.business.viewmodel.BottomSheetState
import com.evdanor.itb.common.db.enums.FeedType
import com.evdanor.itb.business.repository.FunctionObserver
import com.evdanor.itb.widget.AddWeightButton

public class ShareClickListener2(val fragment: ShareFragment, val actionId: Int) : View.OnClickListener {
    public override fun onClick(view: View) {
        var path: String? = null
        var hasId: Boolean = false
        val shareFragment: ShareFragment = fragment
        when (actionId) {
            0 -> {
                val value = shareFragment.viewModel.postDraft.value as BeforeAndAfterSnapshot?
                if (value != null) {
                    path = value.picturePathBefore
                }
                // A missing or empty path opens nothing; a set path opens the gallery at index 0
                // with a one-item list.
                if (path != null && path.isEmpty() == false) {
                    AppUtils.startFragment(shareFragment, CommunityFragments.newGalleryFragment(0, ArrayList(listOf(path))))
                }
                return
            }
            1 -> {
                val value = shareFragment.viewModel.postDraft.value as BeforeAndAfterSnapshot?
                if (value != null) {
                    path = value.picturePathAfter
                }
                if (path != null && path.isEmpty() == false) {
                    AppUtils.startFragment(shareFragment, CommunityFragments.newGalleryFragment(0, ArrayList(listOf(path))))
                }
                return
            }
            2 -> {
                // postDraft is read only after clearAll and the editor refocus, so whatever
                // clearAll leaves there decides the branch below.
                shareFragment.viewModel.clearAll()
                shareFragment.binding.postEditor.requestFocusInContent()
                val value = shareFragment.viewModel.postDraft.value as BeforeAndAfterSnapshot?
                FragmentUtilsKt.hideKeyboard(shareFragment)
                // With no snapshot, SelectCategoryFragment opens with fromHome false.
                if (value == null) {
                    val fragment: Fragment = SelectCategoryFragment()
                    val bundle = Bundle()
                    bundle.putBoolean("fromHome", false)
                    fragment.arguments = bundle
                    AppUtils.startFragment(shareFragment, fragment)
                } else {
                    val beforePath = value.picturePathBefore
                    // All four fields must be set: both paths non-empty and both weights non-null
                    // and non-zero. For example, a weightBefore of 0.0 falls through to the error
                    // marking below.
                    if (beforePath != null && beforePath.isEmpty() == false) {
                        val afterPath = value.picturePathAfter
                        if (afterPath != null && afterPath.isEmpty() == false) {
                            val beforeWeight = value.weightBefore
                            if (beforeWeight != null && beforeWeight != 0.0) {
                                val afterWeight = value.weightAfter
                                if (afterWeight != null && afterWeight != 0.0) {
                                    // Only a complete snapshot leads to observing
                                    // communityLiveData, through ShareCallback id 7 wrapped in a
                                    // FunctionObserver with 12.
                                    shareFragment.viewModel.communityLiveData.observe(shareFragment.viewLifecycleOwner, FunctionObserver(ShareCallback(shareFragment, 7), 12))
                                    return
                                }
                            }
                        }
                    }
                    // Mark every missing or zero field as an error
                    val pathBefore = value.picturePathBefore
                    // Each check is independent, so several buttons can be flagged at once, and
                    // fields that are fine keep their current look.
                    if (pathBefore == null || pathBefore.isEmpty()) {
                        val pictureBeforeButton = shareFragment.binding.snapshotSection.pictureBeforeButton
                        pictureBeforeButton.setBackground(AppCompatResources.getDrawable(shareFragment.requireContext(), R.drawable.selector_action_button_error))
                    }
                    val pathAfter = value.picturePathAfter
                    if (pathAfter == null || pathAfter.isEmpty()) {
                        val pictureAfterButton = shareFragment.binding.snapshotSection.pictureAfterButton
                        pictureAfterButton.setBackground(AppCompatResources.getDrawable(shareFragment.requireContext(), R.drawable.selector_action_button_error))
                    }
                    val weightBefore = value.weightBefore
                    if (weightBefore == null || weightBefore == 0.0) {
                        val weightBeforeButton: AddWeightButton = shareFragment.binding.snapshotSection.weightBeforeButton
                        // Weight buttons show the error through a mode rather than a background
                        // drawable.
                        weightBeforeButton.setCurrentMode(AddWeightButton.Mode.BUTTON_ERROR)
                    }
                    val weightAfter = value.weightAfter
                    if (weightAfter == null || weightAfter == 0.0) {
                        val weightAfterButton: AddWeightButton = shareFragment.binding.snapshotSection.weightAfterButton
                        weightAfterButton.setCurrentMode(AddWeightButton.Mode.BUTTON_ERROR)
                    }
                }
                return
            }
            3 -> {
                shareFragment.showFacebookMediaPicker()
                return
            }
            4 -> {
                shareFragment.showMediaPicker()
                return
            }
            5 -> {
                val model = shareFragment.viewModel
                val handler = model.sharingHandler
                // Resetting turns the share back into a plain-text post with no category.
                handler.shareBean.category = ""
                handler.shareBean.setFeedType(FeedType.PLAIN_TEXT)
                val draftData = model.postDraft
                // While postDraft stays null, the submit action takes its category-selection path.
                draftData.value = null as BeforeAndAfterSnapshot?
                val sheetState = model.bottomSheetState
                val bottomSheetState: BottomSheetState = BottomSheetState.BOTTOM_COLLAPSED
                sheetState.value = bottomSheetState
                val sheetVisible = model.sheetVisible
                // The sheet stays visible only while the text content is non-empty.
                val hasContent: Boolean? = model.content.isEmpty() == false
                sheetVisible.value = hasContent
                val weightBeforeButton: AddWeightButton = shareFragment.binding.snapshotSection.weightBeforeButton
                weightBeforeButton.clearWeight()
                val weightAfterButton: AddWeightButton = shareFragment.binding.snapshotSection.weightAfterButton
                weightAfterButton.clearWeight()
                val submitButton: TextView = shareFragment.binding.footer.submitButton
                // An existing share id changes the button label. A non-empty id shows
                // community_update, while a null or empty id shows action_next.
                val id = shareFragment.viewModel.sharingHandler.shareBean.id
                if (id != null) {
                    if (id.isEmpty() == false) {
                        hasId = true
                    }
                }
                val textRes: Int
                if (hasId) textRes = R.string.community_update else textRes = R.string.action_next
                submitButton.setText(textRes)
                return
            }
            6 -> {
                shareFragment.showFacebookMediaPicker()
                return
            }
            7 -> {
                shareFragment.showMediaPicker()
                return
            }
            else -> {
                // Media is cleared before the fragment is left and the keyboard hidden.
                shareFragment.viewModel.clearMedia()
                AppUtils.logOutFragment(shareFragment)
                FragmentUtilsKt.hideKeyboard(shareFragment)
                return
            }
        }
    }
}
