/*
 * Lays out a stateless delete-account confirmation panel as a centered column with 12 dp gaps: a
 * close button at the top right, a fixed-size illustration, a centered message, a filled amber
 * button and a transparent button. Each button simply invokes the callback the caller passes in,
 * so all navigation and deletion logic lives with the caller. The filled, emphasized button calls
 * onCancelClick, and the plain transparent one calls onConfirmClick.
 */
package com.selrovan.account.advanced

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.selrovan.account.R
import theme2.AppTypography2
import theme2.ThemeDefaults

@Composable
fun DeleteAccountContent(onCancelClick: () -> Unit, onConfirmClick: () -> Unit, onBackClick: () -> Unit) {
    // Used only by the cancel button, which gives cancelling the visual emphasis over confirming.
    val primaryButtonBackground = ThemeDefaults.warningAmber

    Column(verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // Arrangement.End inside a full-width row pushes the close button to the right edge, while
        // the column centers everything below it.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top) {
            // Zero elevation and a transparent background leave only the icon visible, with no
            // shadow or fill. The icon is delegated to CloseIconContent.closeIconB, which receives
            // this RowScope.
            androidx.compose.material.Button(
                onClick = onBackClick,
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                content = { CloseIconContent.closeIconB(this) }
            )
        }
        // The size is fixed at 132 by 80 dp. FillWidth scales the drawable to the 132 dp width
        // while keeping its aspect ratio, whatever its native size.
        Image(painter = painterResource(id = R.drawable.ic_half_the_crew), contentDescription = "Keep Pro",
            contentScale = ContentScale.FillWidth,
            modifier = Modifier.width(132.dp).height(80.dp))

        Text(text = stringResource(id = R.string.delete_account_final), style = AppTypography2.title4.copy(textAlign = TextAlign.Center),
            color = ThemeDefaults.buttonBackground)

        // Zero content padding lets the content lambda set the button's size and label placement
        // entirely.
        Button(
            content = { CancelButtonContent(this) }, shape = RoundedCornerShape(10.dp),
            onClick = onCancelClick, colors = ButtonDefaults.buttonColors(backgroundColor = primaryButtonBackground),
            contentPadding = PaddingValues(0.dp),
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp)
        )
        // With no shape passed, this button keeps the default Button shape, unlike the 10 dp
        // rounded cancel button above.
        Button(
            content = { DeleteAccountConfirmButtonContent(this) },
            onClick = onConfirmClick, colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp), contentPadding = PaddingValues(0.dp)
        )
    }

}
