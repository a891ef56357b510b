package com.evdanor.itb.common.utils

import android.content.Context
import app.dialogs.AlertDialogBuilder
import app.dialogs.ConfirmationListener

// The profile menu's confirmations, written from UserProfileFragment's calls: each asks about the user named
// and runs onConfirm on its positive button only (unfollow, follow, block, report abuse).

fun Context.showUnfollowAlert(username: String?, onConfirm: () -> Unit) =
    ConfirmationDialogs.showUnfollowDialog(this, username, ConfirmationListener { _, _ -> onConfirm() })

fun Context.showFollowAlert(username: String?, onConfirm: () -> Unit) {
    val builder = AlertDialogBuilder(this)
    builder.title = "Confirmation"
    builder.setMessage("Do you want to follow user (${username.orEmpty()})?")
    builder.negativeText = "Cancel"
    builder.positiveText = "Follow"
    builder.setPrimaryColor(ConfirmationDialogs.brandColor)
    builder.listener = ConfirmationListener { _, _ -> onConfirm() }
    builder.show()
}

fun Context.showSelectAlert(username: String?, onConfirm: () -> Unit) =
    ConfirmationDialogs.showBlockUserDialog(this, username, ConfirmationListener { _, _ -> onConfirm() })

fun Context.showCreateGroupAlert(username: String?, onConfirm: () -> Unit) =
    ConfirmationDialogs.showReportAbuseDialog(this, username, ConfirmationListener { _, _ -> onConfirm() })
