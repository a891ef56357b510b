/*
 * Builds a stateless retention panel shown when a subscription is being cancelled, laid out as a
 * centered column with 12 dp gaps. It shows a close icon, an illustration, a message, five feature
 * rows, an amber primary button and a transparent dismiss button. The three callbacks are only
 * invoked on clicks: the close icon calls onLinkClick, the amber button calls onPrimaryClick, and
 * the transparent button calls onDismissClick.
 */
package com.selrovan.account.advanced

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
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
fun KeepProContent(onPrimaryClick: () -> Unit, onDismissClick: () -> Unit, onLinkClick: () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // The full-width row with Arrangement.End places the close button at the right edge.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top) {
            // A transparent background with zero elevation shows only the icon, with no shadow.
            androidx.compose.material.Button(
                onClick = onLinkClick,
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
            ) {
                // Fit scales the icon to lie within its bounds without cropping, and the 3 dp clip
                // rounds its corners.
                Image(painter = painterResource(id = R.drawable.ic_close), contentDescription = "remove",
                    contentScale = ContentScale.Fit, modifier = Modifier.clip(RoundedCornerShape(3.dp)))
            }
        }
        // FillWidth scales the drawable to the fixed 132 dp width while keeping its aspect ratio,
        // and the height stays 80 dp.
        Image(painter = painterResource(id = R.drawable.ic_half_the_crew), contentDescription = "Keep Pro",
            contentScale = ContentScale.FillWidth,
            modifier = Modifier.width(132.dp).height(80.dp))

        Text(text = stringResource(id = R.string.by_cancelling_message), style = AppTypography2.title4.copy(textAlign = TextAlign.Center), color = ThemeDefaults.buttonBackground)
        // The five rows appear in this order. Each one pairs an icon resource with a label
        // resource, and the column places 12 dp between them.
        TrackingFeatureRow(iconRes = R.drawable.ic_keep_pro_macro_tracking, labelRes = R.string.macronutrient_tracking)
        TrackingFeatureRow(iconRes = R.drawable.ic_keep_pro_brands, labelRes = R.string.access_foods_brands)
        TrackingFeatureRow(iconRes = R.drawable.ic_keep_pro_recipes, labelRes = R.string.create_browse_recipes)
        TrackingFeatureRow(iconRes = R.drawable.ic_keep_pro_weight, labelRes = R.string.premium_weight_loss_plans)
        TrackingFeatureRow(iconRes = R.drawable.ic_keep_pro_community, labelRes = R.string.access_coaches_community)
        // The 20 dp top padding sits in the modifier outside the button's surface, so it lies
        // outside the amber fill and the click area. It adds to the column's 12 dp spacing, giving
        // a 32 dp gap above this button.
        Button(
            content = { KeepProButtonContent(this) },
            shape = RoundedCornerShape(10.dp),
            onClick = onPrimaryClick,
            colors = ButtonDefaults.buttonColors(backgroundColor = ThemeDefaults.warningAmber),
            contentPadding = PaddingValues(0.dp), modifier = Modifier.padding(top = 20.0f.dp),
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp)
        )
        // This button has no shape argument, so it keeps the default Button shape instead of the
        // 10 dp rounding used above.
        Button(
            content = { CancelSubsButtonContent(this) },
            onClick = onDismissClick,
            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp), contentPadding = PaddingValues(0.dp)
        )
    }

}
