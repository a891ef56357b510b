package app.tracker

import app.dialogs.AuthResult
import app.dialogs.ConfirmationListener
import app.dialogs.DialogAction
import com.evdanor.itb.business.ui.tracker.TrackWeightFragment
import navigation.navigateBack

/**
 * The weight screen's dialog buttons: kind 2 tracks the weight on the future day the dialog asked about; any other
 * kind closes the screen.
 */
class TrackWeightDialogCallback(private val fragment: TrackWeightFragment, private val kind: Int) : ConfirmationListener {
    override fun onConfirm(dialog: AuthResult, action: DialogAction) {
        when (kind) {
            2 -> fragment.trackProgressEntry()
            else -> fragment.navigateBack()
        }
    }
}
