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

// ActionRowKt's Lottie dialog (out of the build): LottieDialog calls LottieDialogContent, which is out;
// and ConfirmDialog calls DualButtonRowContent and StyledText in another form; they move back into ActionRowKt.kt
// when those build.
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
    // Remembered outside the Dialog and keyed on lottieRes, so recomposing the dialog does not
    // reload the animation. The result is loaded asynchronously and passed on unfinished.
    val result = rememberLottieComposition(LottieCompositionSpec.RawRes(lottieRes))
    Dialog(
        onDismissRequest = onClose,
        properties = DialogProperties(false, false, false)
    ) {
        LottieDialogContent(
            modifier = modifier,
            onClose = onClose,
            content = contentModifier,
            titleRes = titleRes,
            textRes = textRes,
            buttonRes = buttonRes,
            onAction = onAction,
            composition = result
        )
    }
}

