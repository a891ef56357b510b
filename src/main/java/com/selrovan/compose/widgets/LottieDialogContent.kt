/*
 * Builds the body of a dialog: a white, rounded column at 90% of the available width. It holds a
 * close button at its top end, a Lottie animation, a title, a centred message and a full-width
 * bordered action button. The text comes from string resource ids resolved at composition.
 * Dismissal and the action are separate callbacks, and the animation runs from a composition
 * result the caller supplies.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import theme2.AppShapes
import theme2.AppTypography2

class LottieDialogContent(
    val modifier: Modifier,
    val onDismiss: () -> Unit,
    val animationModifier: Modifier,
    val titleResId: Int,
    val messageResId: Int,
    val buttonResId: Int,
    val onButtonClick: () -> Unit,
    val composition: LottieCompositionResult
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = modifier
                .fillMaxWidth(0.9f)
                .wrapContentHeight()
                .background(Color.White, shape = AppShapes.shapes.large),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            // This comes first and is aligned to End, so the close icon sits in the top-right
            // corner even though the column centres its other children.
            IconButton(
                onClick = onDismiss,
                modifier = Modifier
                    .padding(20.dp)
                    .align(Alignment.End)
            ) {
                Icon(Icons.Filled.Close, contentDescription = "close")
            }
            // composition.value is read on each recomposition, so the animation can appear once
            // the result holds a composition. Its size and placement come from animationModifier.
            LottieAnimation(
                composition = composition.value,
                modifier = animationModifier
            )
            Text(
                modifier = Modifier
                    .wrapContentWidth()
                    .align(alignment = Alignment.CenterHorizontally),
                text = stringResource(titleResId),
                style = AppTypography2.avenirBlack()
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                text = stringResource(messageResId),
                style = AppTypography2.avenirLight(),
                textAlign = TextAlign.Center
            )
            // The resolved button text is upper-cased with Kotlin's locale-invariant uppercase().
            // The top padding separates the button from the message.
            ButtonWidgets.borderedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp),
                title = stringResource(buttonResId).uppercase(),
                onClick = onButtonClick
            )
        }
    }
}
