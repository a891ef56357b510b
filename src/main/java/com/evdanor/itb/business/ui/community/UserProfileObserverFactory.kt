/*
 * Runs when a dialog is confirmed. BLOCK or UNBLOCK sends the matching request for userId through
 * the fragment's view model and observes its result with a handler, using the fragment itself as
 * lifecycle owner. The dialog and action arguments are ignored.
 */
package com.evdanor.itb.business.ui.community

import app.tracker.FunctionObserver
import app.dialogs.AuthResult
import app.dialogs.ConfirmationListener
import app.dialogs.DialogAction

// Dialog confirmations of UserProfileFragment that send a request for a user and observe its result
class UserProfileConfirmationCallback(
    private val fragment: UserProfileFragment,
    private val userId: String?,
    private val type: ConfirmationType
) : ConfirmationListener {

    override fun onConfirm(dialog: AuthResult?, action: DialogAction?) {
        when (type) {
            ConfirmationType.BLOCK -> {
                // A null userId is sent as an empty string. The unblock handler still receives the
                // original userId, null included.
                fragment.viewModel.observeBlockUser(userId ?: "")
                    .observe(fragment, FunctionObserver(UserProfileResultHandler(fragment, 3), 15))
            }
            ConfirmationType.UNBLOCK -> {
                fragment.viewModel.observeUnblockUser(userId ?: "")
                    .observe(fragment, FunctionObserver(UserProfileUserResultHandler(fragment, userId, 1), 15))
            }
        }
    }

    enum class ConfirmationType {
        BLOCK,
        UNBLOCK
    }
}
