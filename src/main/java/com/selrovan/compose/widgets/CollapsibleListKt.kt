/*
 * Shows a list with only its first maxItems entries visible until a round arrow button below it is
 * tapped, then animates the remaining entries in or out. A remembered boolean holds the collapsed
 * flag. Each item is wrapped in its own AnimatedVisibility, whose visibility depends on the item's
 * index and that flag. The toggle button, drawn only when items outnumber maxItems, flips the flag
 * and rotates its arrow to match.
 */
package com.selrovan.compose.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selrovan.compose.R
import kotlin.math.min
import theme2.currentQuabetroColors

@Composable
fun CollapsibleList (
    modifier: Modifier,
    items: List<Any>,
    maxItems: Int = 3,
    content: @Composable (item: Any) -> Unit
) {
    // The flag starts collapsed, and remember keeps it across recompositions while this composable
    // stays in composition.
    val isCollapsed = remember { mutableStateOf(true) }
    // min keeps the range inside the list, e.g. 2 items with maxItems 3 gives subList(0, 2);
    // maxItems must not be negative or subList throws.
    val itemsSubList = items.subList(0, min(maxItems, items.size))

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Every item gets a wrapper. With 5 items and maxItems 3, indexes 0 to 2 are always
        // visible and 3 to 4 appear only while expanded; entering items slide in from slightly
        // above while expanding and fading in.
        items.forEachIndexed { index, item ->
            AnimatedVisibility(
                visible = index < itemsSubList.size || !isCollapsed.value,
                enter = expandVertically() + slideInVertically(initialOffsetY = { -16 }) + fadeIn(),
                exit = shrinkVertically() + slideOutVertically(targetOffsetY = { -17 }) + fadeOut()
            ) {
                content(item)
            }
        }

        // The comparison is strict, so a list of exactly maxItems entries hides nothing and gets
        // no toggle.
        if (items.size > maxItems) {
            Box(
                modifier = Modifier
                    .background(MaterialTheme.currentQuabetroColors.viewBackground)
                    .fillMaxWidth()
                    .height(60.dp),
                contentAlignment = Alignment.Center
            ) {
                // Collapsed turns the image 180 degrees and expanded leaves it unrotated;
                // animateFloatAsState eases between the two each time the flag flips.
                val rotation by animateFloatAsState(targetValue = if (isCollapsed.value) 180f else 0f)
                // clickable comes after clip so the tap area and ripple follow the circle, and
                // rotate comes last so only the drawn arrow turns, not its background.
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_up),
                    contentDescription = "Collapsable button",
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .clickable { isCollapsed.value = !isCollapsed.value }
                        .background(MaterialTheme.currentQuabetroColors.componentBackground)
                        .padding(2.dp)
                        .rotate(rotation),
                    colorFilter = ColorFilter.tint(MaterialTheme.currentQuabetroColors.primaryTextColor),
                    contentScale = ContentScale.Fit
                )
            }
        }
    }
}
