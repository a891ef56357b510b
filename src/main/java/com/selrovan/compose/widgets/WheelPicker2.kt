/*
 * Shows a wheel-style picker: a LazyColumn three rows tall that repeats items almost endlessly,
 * snaps on fling, fades its top and bottom and draws dividers around the middle row. Whenever the
 * first visible index changes, the item in the middle row is written to queryHolder.text. Row
 * height comes from measuring the Text rows, so the column and divider positions settle after the
 * first layout.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.times
import kotlinx.coroutines.launch
import theme2.currentQuabetroColors

@Composable
fun Picker(
    modifier: Modifier,
    items: ArrayList<String>,
    queryHolder: QueryHolder,
    itemModifier: Modifier,
    style: TextStyle,
) {
    val dividerColor = MaterialTheme.currentQuabetroColors.dividerColor

    // Three rows: one above, the selected centre row and one below. The height, the dividers and
    // the +1 index below all assume this.
    val minVisibleItems = 3

    // Each list index maps back to items by modulo, so items must not be empty. For example, with
    // 10 items the start index is 1073741823 - 1 - 3 = 1073741819, which is item 9, and item 0
    // sits on the row below it.
    val repeatItems = Int.MAX_VALUE

    // Start near the middle of the repeated list, aligned so that item 0 sits on the centre row
    val listState = rememberLazyListState(repeatItems / 2 - 1 - (repeatItems / 2) % items.size)
    val flingBehaviour = rememberSnapFlingBehavior(lazyListState = listState)

    // Starts at 0 and is updated from every row's onSizeChanged, so rows are assumed to share one
    // height.
    var itemHeightPx by remember { mutableStateOf(0) }
    val itemHeightDp = with(LocalDensity.current) { itemHeightPx.toDp() }
    // Opaque in the middle and transparent at both ends. Drawn with DstIn, it acts as an alpha
    // mask over the rows.
    val fadingEdgeGradient = remember {
        Brush.verticalGradient(
            0f to Color.Transparent,
            0.5f to Color.Black,
            1f to Color.Transparent
        )
    }

    LaunchedEffect(listState) {
        launch {
            snapshotFlow { listState.firstVisibleItemIndex }
                .collect {
                    // The centre row is first visible + 1. Continuing the example, (1073741819 +
                    // 1) % 10 gives items[0].
                    queryHolder.text.value = items[(listState.firstVisibleItemIndex + 1) % items.size]
                }
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .height(minVisibleItems * itemHeightDp)
                .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                .drawWithContent {
                    drawContent()
                    drawRect(fadingEdgeGradient, blendMode = BlendMode.DstIn)
                },
            state = listState,
            horizontalAlignment = Alignment.CenterHorizontally,
            flingBehavior = flingBehaviour
        ) {
            items(repeatItems) {
               Text(
                   text = items[it % items.size],
                   modifier = itemModifier.onSizeChanged { size -> itemHeightPx = size.height },
                   style = style
               )
            }
        }

        // Offsets of one and two row heights put the dividers at the top and bottom edges of the
        // middle row.
        Divider(
            modifier = Modifier.offset(y = 1 * itemHeightDp),
            color = dividerColor
        )
        Divider(
            modifier = Modifier.offset(y = itemHeightDp * 2),
            color = dividerColor
        )
    }
}

@Composable
fun rememberPickerState(text: String = ""): QueryHolder {
    // remember has no keys, so a later change to text does not reset the holder.
    return remember {
        QueryHolder().apply {
            this.text.value = text
        }
    }
}
