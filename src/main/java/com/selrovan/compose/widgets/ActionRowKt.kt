/*
 * Wraps content builders in Compose dialogs: an image dialog, a loading dialog, a Lottie animation
 * dialog and a two-button confirm dialog. Each builder's return value is invoked at once inside
 * the dialog's content lambda, and each wrapper passes its close and action callbacks through to
 * that builder.
 */
package com.selrovan.compose.widgets

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.compose.material.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.evdanor.itb.widget.R

@Composable
fun ActionDialog(
    modifier: Modifier = Modifier,
    @DrawableRes imageRes: Int,
    @StringRes titleRes: Int,
    @StringRes textRes: Int,
    @StringRes buttonRes: Int,
    onClose: () -> Unit,
    onAction: () -> Unit,
    onSecondaryClick: (() -> Unit)? = null,
    @StringRes extra: Int? = null
) {
    // The first two flags stop back press and outside taps from dismissing, so the dialog closes
    // only when the caller stops composing it, typically after onClose runs from the content's own
    // click.
    Dialog(
        onDismissRequest = onClose,
        properties = DialogProperties(false, false, false)
    ) {
        ImageTitleDialogContent(
            modifier = modifier,
            onClick = onClose,
            imageRes = imageRes,
            titleRes = titleRes,
            messageRes = textRes,
            buttonRes = buttonRes,
            onPrimaryClick = onAction,
            onSecondaryClick = onSecondaryClick,
            secondaryButtonRes = extra,
        )()
    }
}

@Composable
fun LoadingIndicatorDialog(
    text: String?,
    onDismissRequest: () -> Unit
) {
    // Back press and outside taps are both turned off, so onDismissRequest is not reached by those
    // gestures and the caller must remove this dialog when loading ends.
    Dialog(onDismissRequest = onDismissRequest, properties = DialogProperties(false, false)) {
        LoadingIndicatorContent(message = text)()
    }
}

@Composable
fun LottieDialog(
    modifier: Modifier.Companion = Modifier,
    contentModifier: Modifier.Companion = Modifier,
    @RawRes lottieRes: Int,
    @StringRes titleRes: Int,
    @StringRes textRes: Int,
    @StringRes buttonRes: Int,
    onClose: () -> Unit,
    onAction: () -> Unit
) {
    // Loaded in the outer composition, before the dialog opens; the result fills in
    // asynchronously, so the content may first get a result with no composition yet.
    val result = rememberLottieComposition(LottieCompositionSpec.RawRes(lottieRes))
    Dialog(
        onDismissRequest = onClose,
        properties = DialogProperties(false, false, false)
    ) {
        LottieDialogContent(
            modifier = modifier,
            onDismiss = onClose,
            animationModifier = contentModifier,
            titleResId = titleRes,
            messageResId = textRes,
            buttonResId = buttonRes,
            onButtonClick = onAction,
            composition = result
        )()
    }
}

@Composable
fun ConfirmDialog(
    title: String,
    text: String = "",
    confirmText: String = stringResource(R.string.button_ok),
    dismissText: String = "",
    confirmOnDismiss: Boolean = true,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit = {}
) {
    // With the default confirmOnDismiss of true, back press or an outside tap runs onConfirm; with
    // false it runs onDismiss, which does nothing by default.
    AlertDialog(
        onDismissRequest = if (confirmOnDismiss) onConfirm else onDismiss,
        buttons = {
            DualButtonRowContent(onDismiss, onConfirm, dismissText, confirmText)
        },
        title = {
            PaddedTextContent(text = title)
        },
        text = {
            StyledText(text, 0)()
        }
    )
}
