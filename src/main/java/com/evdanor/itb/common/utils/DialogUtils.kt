package com.evdanor.itb.common.utils

import android.content.Context
import app.dialogs.AlertDialogBuilder
import app.dialogs.ConfirmationListener

/**
 * The post menu's confirmations that ConfirmationDialogs lacks, in the words of
 * PostActionHandler's. Written from GroupDetailFragment's calls.
 */
object DialogUtils {

    fun showCloseCommentsDialog(context: Context, listener: ConfirmationListener) {
        AlertDialogBuilder(context).apply {
            title = "Close Comments"
            content = "Are you sure you want to close this post to new comments? Once disabled you can't turn commenting back on for this post."
            negativeText = "Cancel"
            positiveText = "Close"
            negativeColor = ConfirmationDialogs.brandColor
            positiveColor = ConfirmationDialogs.dangerColor
            this.listener = listener
        }.show()
    }

    fun showUnpinDialog(context: Context, listener: ConfirmationListener) {
        AlertDialogBuilder(context).apply {
            title = "Unpin Post"
            content = "Are you sure you want to unpin this post?"
            negativeText = "Cancel"
            positiveText = "Unpin"
            negativeColor = ConfirmationDialogs.brandColor
            positiveColor = ConfirmationDialogs.dangerColor
            this.listener = listener
        }.show()
    }
}
