/*
 * Handles the result of a multiple-permission request for the ShareFragment. Index 0 goes on to
 * the gallery picker and any other index to camera capture. On either path, a single refused
 * permission shows a permission-denied toast and stops, while an empty result map counts as
 * granted. The camera path also reports its outcome through FilterEvent and FilterStateEvent and
 * updates the user profile in AnalyticsTracker2, whether permission was granted or not.
 */
package com.evdanor.itb.business.ui.community

import app.analytics2.AddMediaCamera
import app.analytics2.AddMediaGallery
import app.analytics2.AnalyticsTracker2
import app.analytics2.FilterEvent
import app.analytics2.FilterStateEvent
import androidx.activity.result.ActivityResultCallback
import com.evdanor.itb.business.R
import app.callbacks2.showErrorToast
import com.evdanor.itb.business.ui.community.CommunityFragments.Companion.launchCameraCapture
import com.evdanor.itb.business.ui.community.CommunityFragments.Companion.launchImagePicker

class SharePermissionCallback(
    val fragment: ShareFragment,
    // Selects which of the handlers below this instance runs
    val index: Int
) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        when (index) {
            0 -> {
                if (result.values.any { !it }) {
                    fragment.showErrorToast(fragment.getString(R.string.permission_denied))
                    return
                }
                // The picker is capped at the view model's remaining media slots, taken from
                // availableCount.
                launchImagePicker(
                    fragment, fragment.imagePicker, fragment.viewModel.media.availableCount()
                )
                fragment.eventBus.dispatch(AddMediaGallery(
                    "Community - Compose", "Post"
                ))
            }
            else -> {
                // Unlike the gallery path, a refusal here still reports false through both filter
                // events and updates the profile before returning.
                if (result.values.any { !it }) {
                    fragment.showErrorToast(fragment.getString(R.string.permission_denied))
                    fragment.eventBus.dispatch(FilterEvent(false))
                    fragment.eventBus.dispatch(FilterStateEvent(false))
                    AnalyticsTracker2.updateUserProfile()
                    return
                }
                launchCameraCapture(720, fragment, true)
                fragment.eventBus.dispatch(AddMediaCamera(
                    "Community - Compose", "Post"
                ))
                fragment.eventBus.dispatch(FilterEvent(true))
                fragment.eventBus.dispatch(FilterStateEvent(true))
                AnalyticsTracker2.updateUserProfile()
            }
        }
    }
}
