/*
 * Draws a short pill-shaped button labelled with the given string resource in upper case, in one
 * of two looks chosen by isUnlocked. Unlocked, it is a transparent button with a 1dp gray outline.
 * Locked, it drops the outline and fills itself with a rounded box holding the label and an amber
 * badge with a white lock icon and bold PRO text. Both looks pass the same onCustomizeClicked to
 * onClick, so a click is never gated here and the callback decides what a locked tap does.
 */
package mainmenu.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.selrovan.mainmenu.R
import theme2.AppTypography2
import theme2.ThemeDefaults
import theme2.currentQuabetroColors

@Composable
fun CustomizeButton(
    modifier: Modifier = Modifier,
    isUnlocked: Boolean,
    @StringRes stringResId: Int,
    onCustomizeClicked:()->Unit,
) {
    // The caller's modifier applies to this Column, not to the Button, and the Column only centres
    // the single button horizontally.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (isUnlocked) {
            // The 20dp radius is repeated in border, clip and shape so the outline, the clipped
            // content and the surface share one rounded outline. Zero vertical padding lets the
            // label fit the 21dp height.
            Button(
                modifier = Modifier
                    .height(21.dp)
                    .border(1.dp, ThemeDefaults.outlineGray, RoundedCornerShape(20.dp))
                    .clip(RoundedCornerShape(20.dp)),
                shape = RoundedCornerShape(20.dp),
                elevation = ThemeDefaults.buttonElevation(),
                onClick = onCustomizeClicked,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Transparent
                ),
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
                content = {
                    Text(
                        text = stringResource(stringResId).uppercase(),
                        color = ThemeDefaults.outlineGray,
                        style = AppTypography2.button2
                    )
                },
            )
        }else{
            // Zero contentPadding lets the inner Box reach the button's edges. Because the button
            // background is transparent, the visible fill is the Box's viewBackground, rounded at
            // 10dp rather than the button's 20dp.
            Button(
                modifier = Modifier
                    .height(21.dp),
                shape = RoundedCornerShape(20.dp),
                elevation = ThemeDefaults.buttonElevation(),
                onClick = onCustomizeClicked,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Transparent
                ),
                border = null,
                contentPadding = PaddingValues(),
                content = {

                    Box(
                        contentAlignment = Alignment.CenterStart,
                        modifier = Modifier
                            .clip(RoundedCornerShape(10.dp))
                            .background(MaterialTheme.currentQuabetroColors.viewBackground)
                            .padding(start = 6.dp)
                    ) {
                        // Box stacks its children, so label and badge overlap. The Box is as wide
                        // as the larger of the label's width plus 30dp and 75dp plus the badge's
                        // width, plus the 6dp start padding.
                        Text(
                            text = stringResource(stringResId).uppercase(),
                            modifier = Modifier
                                .padding(end = 30.dp),
                            color = ThemeDefaults.outlineGray,
                            style = AppTypography2.button2
                        )

                        // The 75dp padding comes before clip and background, so it shifts the
                        // badge without being painted. The later paddings fall inside the amber
                        // fill: 4dp at the start, 6dp at the end (4 plus 2), and 2dp top and
                        // bottom.
                        Row(
                            modifier = Modifier
                                .padding(start = 75.dp)
                                .clip(shape = RoundedCornerShape(12.dp))
                                .background(ThemeDefaults.warningAmber)
                                .padding(horizontal = 4.dp)
                                .padding(vertical = 2.dp)
                                .padding(end = 2.dp),
                            horizontalArrangement = Arrangement.spacedBy(2.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ){
                            // The colour filter tints the lock drawable white, whatever its own
                            // colours, so it stands out on the amber badge.
                            Image(
                                painter = painterResource(R.drawable.ic_lock_new_negative),
                                contentDescription = "Lock Icon",
                                colorFilter = ColorFilter.tint(ThemeDefaults.white)
                            )

                            // The PRO word copies button2 and changes only the weight to bold, so
                            // its size matches the main label.
                            Text(
                                text = stringResource(R.string.pro).uppercase(),
                                color = ThemeDefaults.white,
                                style = AppTypography2.button2.copy(fontWeight = FontWeight.Bold)
                            )
                        }
                    }
                },
            )
        }
    }
}
