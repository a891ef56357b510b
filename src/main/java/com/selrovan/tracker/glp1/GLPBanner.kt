/*
 * Renders a rounded dark card with a title, subtitle, call-to-action button, an invisible tap
 * target in the top row and a looping animation in the lower-right corner. The CTA link is
 * data.ctaURL with user_id and email appended, and onCtaClick receives it. A query-free copy of
 * the link goes to DismissDialogAction, which builds the click handlers for the corner target and
 * the dialog's secondary button. The dialog's main action closes the dialog and then passes the
 * full link to onDismiss. Whether the dialog shows is kept in remembered local state, and both
 * URIs are rebuilt on every recomposition.
 */
package com.selrovan.tracker.glp1

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.selrovan.compose.widgets.ActionDialog
import com.selrovan.tracker.R

import theme2.AppTypography2
import theme2.currentQuabetroColors
import theme2.ThemeDefaults

@Composable
fun GLPBanner(
    modifier: Modifier = Modifier,
    data: GLPBannerData,
    onDismiss: (GLPBannerData, Uri) -> Unit,
    onCtaClick: (GLPBannerData, Uri) -> Unit,
) {
    val uriBuilder = Uri.parse(data.ctaURL).buildUpon()
    val ctaUrl = uriBuilder
        .appendQueryParameter("user_id", data.userId)
        .appendQueryParameter("email", data.email)
        .build()

    // CTA link without the query parameters
    val modUri = Uri.Builder()
        .scheme(ctaUrl.scheme)
        .authority(ctaUrl.authority)
        .path(ctaUrl.path)
        .fragment(ctaUrl.fragment)
        .build()

    // remember keeps the flag across recompositions but not across configuration changes, so a
    // rotation closes an open dialog.
    val openDismissDialog = remember {
        mutableStateOf(false)
    }
    val quabetroColors = MaterialTheme.currentQuabetroColors
    Box(
        modifier.clip(RoundedCornerShape(10.dp))
            .background(ThemeDefaults.primaryDark)
    ) {
        Column(
            modifier = Modifier
                .padding(15.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // In the Row, the weights 1 and 0.1 split the width left after the 10dp gap,
                // giving the title about 91% and the button about 9%.
                Text(
                    modifier = Modifier
                        .wrapContentWidth()
                        .fillMaxWidth()
                        .weight(1f),
                    text = data.title ?: stringResource(R.string.glp1_default_banner_title),
                    style = AppTypography2.title2,
                    color = ThemeDefaults.onPrimaryText,
                )
                // The button has no content and a transparent colour, so only its 30dp minimum hit
                // area can be seen. The -15dp offset cancels the Column's 15dp top padding and
                // lifts it to the card's top edge.
                Button(
                    modifier = Modifier
                        .defaultMinSize(30.dp, 30.dp)
                        .weight(0.1f)
                        .offset(0.dp, (-(15).dp)),
                    contentPadding = PaddingValues(0.dp),
                    elevation = ButtonDefaults.elevation(0.dp),
                    colors = ButtonDefaults.buttonColors(Color.Transparent),
                    onClick = DismissDialogAction(data, modUri, openDismissDialog, 0),
                    content = {},
                )
            }
            Text(
                text = data.subtitle ?: stringResource(R.string.glp1_default_banner_subtitle),
                style = AppTypography2.label1,
                color = quabetroColors.selectByTheme(ThemeDefaults.lightPrimary, ThemeDefaults.hintGray),
            )
            // When buttonTitle is null the button still renders, with no label.
            Button(
                onClick = {
                    onCtaClick(data, ctaUrl)
                },
                shape = RoundedCornerShape(20.dp),
                elevation = ButtonDefaults.elevation(0.dp),
                contentPadding = PaddingValues(horizontal = 15.dp, vertical = 0.dp),
                colors = ButtonDefaults.buttonColors(ThemeDefaults.outlineGray),
                modifier = Modifier
                    .padding(top = 10.dp)
                    .height(40.dp),
                content = {
                    data.buttonTitle?.let { Text(text = it) }
                },
            )
        }

        val composition = rememberLottieComposition(
            LottieCompositionSpec.RawRes(R.raw.butterflies),
        )

        // The composition value is null until the raw resource has loaded, and nothing is drawn
        // until then. It is declared after the Column, so it is drawn over the text at the Box's
        // bottom end.
        LottieAnimation(
            composition = composition.value,
            modifier = Modifier
                .size(150.dp)
                .align(Alignment.BottomEnd),
            iterations = LottieConstants.IterateForever,
        )
    }

    // The dialog sits outside the Box, so it is not clipped to the card.
    if (openDismissDialog.value) {
        // Remembering the lambda hands ActionDialog the same instance on each recomposition.
        val dismissDialog = remember {
            { openDismissDialog.value = false }
        }
        // Closing only hides the dialog. The main action hides it first and then reports the full
        // ctaUrl. The secondary button reuses DismissDialogAction with the query-free URI and
        // argument 1, where the corner button uses 0.
        ActionDialog(
            imageRes = R.drawable.ic_toast_folder,
            titleRes = R.string.glp1_dismiss_title,
            textRes = R.string.glp1_dismiss_message,
            buttonRes = R.string.button_dismiss,
            onClose = dismissDialog,
            onAction = {
                openDismissDialog.value = false
                onDismiss(data, ctaUrl)
            },
            onSecondaryClick = DismissDialogAction(data, modUri, openDismissDialog, 1),
            extra = R.string.cancel,
        )
    }
}
