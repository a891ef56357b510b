/*
 * A no-argument callable that drives the dismiss-dialog flow by flipping shared visibility state
 * and logging an analytics event tagged with the URI's string form.
 */
package com.selrovan.tracker.glp1

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.analytics2.EventBus2
import app.analytics2.TrackerBannerCloseTapped
import app.analytics2.TrackerBannerPopUpCancelTapped

/**
 * Implementing Function0 lets an instance be passed wherever a () -> Unit click handler is
 * expected.
 */
class DismissDialogAction(
    private val data: GLPBannerData,
    private val uri: Uri,
    private val showDismissDialog: MutableState<Boolean>,
    private val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        // A kind of 0 opens the dialog and logs a close tap; any other value hides it and logs a
        // pop-up cancel.
        when (kind) {
            0 -> {
                showDismissDialog.value = true
                EventBus2.dispatchAll(TrackerBannerCloseTapped("", uri.toString()))
            }
            else -> {
                showDismissDialog.value = false
                EventBus2.dispatchAll(TrackerBannerPopUpCancelTapped("", uri.toString()))
            }
        }
    }

}
