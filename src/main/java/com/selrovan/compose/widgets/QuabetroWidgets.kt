/*
 * Four stateless composables for cards and list rows: a square logo tile, a contact row with a
 * selection toggle, an upgrade prompt and a restaurant row. Several read
 * LocalQuabetroColors.current.isLight to choose between ThemeDefaults colors, so the same widget
 * adapts to the light or dark palette. The two row widgets take roundTop and roundBottom flags so
 * a caller can stack rows into one visual group, rounding only the outer edges of the first and
 * last items. Logos load through loadableImage with a restaurant placeholder drawable, and taps
 * and selection changes are handed back through callbacks.
 */
package com.selrovan.compose.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.shadow.shadow
import app.shadow.thenIf
import com.evdanor.itb.common.entities.Restaurant
import com.evdanor.itb.common.utils.NutritionHelper
import com.selrovan.compose.R
import com.selrovan.compose.widgets.ButtonWidgets.selectableIconButton
import com.selrovan.compose.widgets.ImageWidgets.avatarImage
import com.selrovan.compose.widgets.ImageWidgets.loadableImage
import theme2.AppTypography2
import theme2.LocalQuabetroColors
import theme2.ThemeDefaults

/**
 * Fixed 140x140 tile stacking a logo, a light-theme-only divider, a one-line name and the caller's
 * subtitle. The tile is clickable even when onClick is null; a tap then does nothing.
 */
@Composable
fun LogoCard(
    name: String,
    logo: String,
    subtitle: @Composable () -> Unit,
    onClick: (() -> Unit)?
) {
    // The background colour follows the theme brightness and the shape comes from
    // MaterialTheme.shapes.small, so corner radius changes with the theme.
    Column(
        modifier = Modifier.size(140.dp, 140.dp)
            .background(
                if (LocalQuabetroColors.current.isLight) ThemeDefaults.white
                else ThemeDefaults.primaryVariant,
                MaterialTheme.shapes.small
            )
            .clickable { onClick?.invoke() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The logo area takes the tile's full width and 80dp of its height, less 4dp of padding on
        // each side; ContentScale.Inside shrinks large logos to fit but does not enlarge small
        // ones.
        loadableImage(
            modifier = Modifier.size(width = 140.dp, height = 80.dp).padding(4.dp),
            url = logo,
            placeholderRes = R.drawable.vec_restaurant_placeholder,
            contentScale = ContentScale.Inside,
        )

        // In the dark palette the divider is omitted, so the name sits directly under the logo.
        if (LocalQuabetroColors.current.isLight) {
            Divider(
                color = ThemeDefaults.onPrimaryText,
                thickness = 1.dp
            )
        }

        // One line with ellipsis keeps long names from pushing the subtitle further down the
        // fixed-height tile.
        Text(
            modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 5.dp),
            text = name,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = AppTypography2.label4.copy(
                color = if (LocalQuabetroColors.current.isLight) ThemeDefaults.lightPrimary
                else ThemeDefaults.surfaceLight
            )
        )

        // Drawn last, the subtitle gets whatever height the logo, divider and name leave within
        // the 140dp tile.
        subtitle()
    }
}


/**
 * Selection state is owned by the caller: onSelected is passed straight to selectableIconButton,
 * so the row only shows a new state after the caller recomposes it with an updated isSelected.
 */
@Composable
internal fun ContactSelectionRow(
    modifier: Modifier = Modifier,
    contactName: String,
    profileUri: String,
    isSelected: Boolean,
    roundTop: Boolean,
    roundBottom: Boolean,
    onSelected: (isSelected: Boolean) -> Unit
) {
    // Each corner is 20dp only when its flag is set. A lone row passes both flags as true to be
    // fully rounded, while middle rows of a group pass both as false and stay square. The
    // background is applied before the padding, so the 10dp padding falls inside the white area.
    Row(
        modifier = modifier
            .background(
                color = Color.White,
                RoundedCornerShape(
                    topStart = if (roundTop) 20.dp else 0.dp,
                    topEnd = if (roundTop) 20.dp else 0.dp,
                    bottomEnd = if (roundBottom) 20.dp else 0.dp,
                    bottomStart = if (roundBottom) 20.dp else 0.dp,
                )
            )
            .fillMaxWidth()
            .padding(10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Profile image
        avatarImage(
            modifier = Modifier.size(30.dp, 30.dp),
            uri = profileUri,
        )

        Spacer(modifier = Modifier.width(12.dp))

        // The weight takes all the width the avatar, spacers and button leave, keeping the button
        // pinned to the end edge.
        Text(
            modifier = Modifier.weight(1f),
            text = contactName,
            style = AppTypography2.avenirBody()
        )

        Spacer(modifier = Modifier.width(12.dp))

        selectableIconButton(
            modifier = Modifier.size(32.dp, 32.dp),
            selected = isSelected,
            onSelected = onSelected
        )
    }
}

/**
 * Clickable row with an icon on the left, then a title with a trailing arrow above a two-tone
 * message. The whole row, including its vertical padding, forwards taps to onClick.
 */
@Composable
fun UpgradePrompt(
    @DrawableRes iconRes: Int,
    title: String,
    message: String,
    messageOverflow: String,
    @DrawableRes arrowRes: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The width is fixed at 84dp and FillWidth scales the image to that width, so its height
        // follows the drawable's aspect ratio.
        Image(
            painter = painterResource(iconRes),
            contentDescription = stringResource(R.string.upgrade),
            modifier = Modifier.width(84.dp),
            contentScale = ContentScale.FillWidth
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title,
                    style = AppTypography2.title2.copy(
                        color = LocalQuabetroColors.current.primaryTextColor
                    )
                )

                Image(
                    painter = painterResource(arrowRes),
                    contentDescription = "",
                    modifier = Modifier
                        .height(16.dp)
                        .padding(start = 6.dp),
                    contentScale = ContentScale.Fit
                )
            }

            // Both parts go into one annotated string so they wrap together as a single paragraph
            // at 11sp: the message in the primary text colour and the overflow in outline gray.
            val annotatedString = buildAnnotatedString {
                withStyle(
                    style = AppTypography2.label1.copy(
                        color = LocalQuabetroColors.current.primaryTextColor,
                        fontSize = 11.sp
                    ).toSpanStyle()
                ) {
                    append(message)
                }

                withStyle(
                    style = AppTypography2.label1.copy(
                        color = ThemeDefaults.outlineGray,
                        fontSize = 11.sp
                    ).toSpanStyle()
                ) {
                    // The separator is added only when there is overflow text. For example,
                    // message "Go Pro" with overflow "today" renders "Go Pro today", while an
                    // empty overflow leaves "Go Pro" with no trailing space.
                    if (messageOverflow.isNotEmpty()) {
                        append(" ")
                    }
                    append(messageOverflow)
                }
            }

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = annotatedString
            )
        }
    }
}


/**
 * Row showing a restaurant's logo, name and item count, with a forward arrow. Corners are 10dp
 * where the roundTop and roundBottom flags are set, and onClick may be null, in which case a tap
 * does nothing.
 */
@Composable
fun RestaurantListItem(
    restaurant: Restaurant,
    roundTop: Boolean,
    roundBottom: Boolean,
    onClick: (() -> Unit)?
) {
    val backgroundTopCorner = if (roundTop) 10.dp else 0.dp
    val backgroundBottomCorner = if (roundBottom) 10.dp else 0.dp
    val backgroundShape = RoundedCornerShape(
        topStart = backgroundTopCorner,
        topEnd = backgroundTopCorner,
        bottomEnd = backgroundBottomCorner,
        bottomStart = backgroundBottomCorner
    )
    val isLight = LocalQuabetroColors.current.isLight

    // The two thenIf calls are keyed on roundTop and its negation. They pick between a 7dp shadow
    // in the full background shape and a 0.5dp shadow shifted up by 0.5dp, whose shape rounds only
    // the bottom corners. IntrinsicSize.Min gives the row a definite height, so the fillMaxHeight
    // logo box and divider stretch to match the tallest child.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                LocalQuabetroColors.current.componentBackground,
                backgroundShape
            )
            .thenIf(roundTop) {
                shadow(
                    color = LocalQuabetroColors.current.shadowColor,
                    shape = backgroundShape,
                    radius = 7.dp
                )
            }
            .thenIf(!roundTop) {
                shadow(
                    color = LocalQuabetroColors.current.shadowColor,
                    shape = RoundedCornerShape(
                        bottomEnd = backgroundBottomCorner,
                        bottomStart = backgroundBottomCorner
                    ),
                    offsetY = -0.5.dp,
                    radius = 0.5.dp
                )
            }
            .height(IntrinsicSize.Min)
            .padding(end = 5.dp, bottom = 0.5.dp)
            .clickable { onClick?.invoke() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The white box behind the logo rounds only its start corners, using the same radii as the
        // row, so it stays inside the row's rounded outline.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(
                        topStart = backgroundTopCorner,
                        bottomStart = backgroundBottomCorner
                    )
                ),
            contentAlignment = Alignment.Center
        ) {
            loadableImage(
                modifier = Modifier.size(width = 80.dp, height = 60.dp).padding(4.dp),
                url = restaurant.logo,
                placeholderRes = R.drawable.vec_restaurant_placeholder,
                contentScale = ContentScale.Inside
            )
        }

        // Used as a vertical rule: 0.5dp wide and stretched to the intrinsic row height.
        Divider(
            modifier = Modifier.fillMaxHeight().width(0.5.dp)
        )

        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 10.dp, vertical = 6.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = restaurant.name,
                style = AppTypography2.title2.copy(
                    color = LocalQuabetroColors.current.primaryTextColor
                )
            )

            // The count from restaurant.total is converted to Double and formatted by
            // NutritionHelper with the unit "items". maxLines of 1 keeps the text block at two
            // lines.
            Text(
                text = NutritionHelper.formatQuantityWithUnit(restaurant.total.toDouble(), "items", false),
                color = if (LocalQuabetroColors.current.isLight) ThemeDefaults.darkPrimary
                else ThemeDefaults.accentLight,
                maxLines = 1,
                style = AppTypography2.label1
            )
        }

        // Padding of 15dp on each side of the 50dp box leaves a 20dp glyph while keeping a larger
        // area around the arrow.
        Icon(
            modifier = Modifier.size(50.dp).padding(15.dp),
            imageVector = ImageVector.vectorResource(R.drawable.vec_arrow_forward),
            contentDescription = stringResource(R.string.content_description_go),
            tint = if (LocalQuabetroColors.current.isLight) ThemeDefaults.accentBlue
            else ThemeDefaults.onPrimaryText
        )
    }
}
