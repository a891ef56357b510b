/*
 * Lays out the search screen header, with a title on the left and a cluster of round icon buttons
 * on the right for creating a food, scanning a barcode and, optionally, voice search. Every tap
 * goes to a callback the caller supplies, and the header keeps no state of its own. Two flags set
 * how voice search looks. It is hidden when showVoiceSearch is false, gray with a lock badge when
 * isVoiceSearchUnlocked is false, and styled like the other buttons otherwise. Both visible states
 * fire the same onVoiceClicked, so the caller decides what a tap on the locked button does.
 */
package app.search.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.ui.unit.dp
import com.quabetro.search.R
import com.selrovan.compose.widgets.intSpacerWidth as HorizontalSpacer
import theme2.currentQuabetroColors
import theme2.AppTypography2.heading1 as headline
import theme2.ThemeDefaults.buttonBackground as lockBadgeBackground
import theme2.ThemeDefaults.outlineGray

/**
 * isVoiceSearchUnlocked has no default, so every caller must pass it, even when showVoiceSearch is
 * false and the value is not read.
 */
@Composable
fun SearchHeader(
        modifier: Modifier,
        showVoiceSearch: Boolean = true,
        isVoiceSearchUnlocked: Boolean,
        onCreateFoodClicked: () -> Unit,
        onBarcodeClicked: () -> Unit,
        onVoiceClicked: () -> Unit,
) {
        // SpaceBetween pins the title to the start and the button cluster to the end, with any
        // spare width between them. The 2dp top padding is chained after the caller's modifier.
        Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = modifier
                        .fillMaxWidth()
                        .padding(top = 2.dp),
        ) {
                Text(
                        text = "Search",
                        color = MaterialTheme.currentQuabetroColors.primaryTextColor,
                        style = headline,
                )

                Box {
                        Row {
                                // Each button is a 35dp square with a 17.5dp corner radius, half
                                // its side, which makes it a circle. The empty PaddingValues
                                // removes Button's default content padding so the icon is not
                                // squeezed inside that small size.
                                Button(
                                        onClick = onCreateFoodClicked,
                                        modifier = Modifier.size(35.dp),
                                        shape = RoundedCornerShape(17.5.dp),
                                        colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.currentQuabetroColors.componentContrastColor),
                                        contentPadding = PaddingValues(),
                                ) {
                                        // With a null content description the image gives the
                                        // button no spoken label.
                                        Image(
                                                painter = painterResource(id = R.drawable.ic_pencil),
                                                contentDescription = null,
                                        )
                                }

                                HorizontalSpacer(10)

                                Button(
                                        onClick = onBarcodeClicked,
                                        modifier = Modifier.size(35.dp),
                                        shape = RoundedCornerShape(17.5.dp),
                                        colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.currentQuabetroColors.componentContrastColor),
                                        contentPadding = PaddingValues(),
                                ) {
                                        Image(
                                                painter = painterResource(id = R.drawable.ic_barcode),
                                                contentDescription = null,
                                        )
                                }

                                // This spacer is emitted whether or not the voice button follows
                                // it.
                                HorizontalSpacer(10)

                                if (showVoiceSearch) {
                                        // The fixed 35dp Box keeps the voice slot the same size as
                                        // its neighbours. TopEnd alignment places each child at
                                        // the slot's top-right corner, which is where the lock
                                        // badge sits.
                                        Box(
                                                modifier = Modifier.size(35.dp),
                                                contentAlignment = Alignment.TopEnd,
                                        ) {
                                                // Box draws its children in order, so the badge
                                                // declared after the button is painted on top of it.
                                                // The badge's offset moves it 2dp right and 2dp up,
                                                // slightly past the corner. Because clip and
                                                // background come before size, its fill is a 16dp
                                                // circle behind the white-tinted lock icon.
                                                if (!isVoiceSearchUnlocked) {
                                                        // The outlineGray background marks the locked state;
                                                        // unlike the other buttons, it does not take the
                                                        // theme's component colour.
                                                        Button(
                                                                onClick = onVoiceClicked,
                                                                modifier = Modifier,
                                                                shape = RoundedCornerShape(17.5.dp),
                                                                colors = ButtonDefaults.buttonColors(backgroundColor = outlineGray),
                                                                contentPadding = PaddingValues(),
                                                        ) {
                                                                Image(
                                                                        painter = painterResource(id = R.drawable.ic_mic),
                                                                        contentDescription = null,
                                                                )
                                                        }

                                                        // Lock badge in the corner while voice search is locked
                                                        Image(
                                                                painter = painterResource(id = R.drawable.ic_lock_new_negative),
                                                                contentDescription = "",
                                                                modifier = Modifier
                                                                        .offset(2.dp, (-2).dp)
                                                                        .clip(CircleShape)
                                                                        .background(lockBadgeBackground)
                                                                        .size(16.dp),
                                                                colorFilter = ColorFilter.tint(Color.White),
                                                        )
                                                } else {
                                                        // The unlocked voice button uses the same theme
                                                        // colour as the pencil and barcode buttons, and no
                                                        // badge is drawn.
                                                        Button(
                                                                onClick = onVoiceClicked,
                                                                modifier = Modifier,
                                                                shape = RoundedCornerShape(17.5.dp),
                                                                colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.currentQuabetroColors.componentContrastColor),
                                                                contentPadding = PaddingValues(),
                                                        ) {
                                                                Image(
                                                                        painter = painterResource(id = R.drawable.ic_mic),
                                                                        contentDescription = null,
                                                                )
                                                        }
                                                }
                                        }
                                }
                        }
                }
        }
}
