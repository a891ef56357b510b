package com.selrovan.compose.widgets

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable

/**
 * A confirm dialog: title, message and two actions. A tap outside runs [onActionOk] when
 * [okOnDismiss] is set, else [onActionCancel].
 */
@Composable
fun ActionDialogContent(
    title: String,
    message: String,
    actionOk: String,
    actionCancel: String,
    okOnDismiss: Boolean,
    onActionOk: () -> Unit,
    onActionCancel: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = if (okOnDismiss) onActionOk else onActionCancel,
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onActionOk) { Text(actionOk) } },
        dismissButton = { TextButton(onClick = onActionCancel) { Text(actionCancel) } },
    )
}
