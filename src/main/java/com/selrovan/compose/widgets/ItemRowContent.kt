/*
 * Draws a row of one to four option slots from a list of OptionData, and draws nothing for any
 * other list size. Every slot gets the same weight, so the slots share the row's width equally. A
 * slot whose item is loading shows a 30dp spinner. Otherwise the slot shows an IconButton whose
 * click action wraps onItemClick together with a fixed constant per slot: 15, 16, 17 and 18 in
 * order. Each slot's content composable receives the whole list rather than a single item.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evdanor.itb.business.ui.search.SearchOptionClickAction

@Composable
fun ItemRowContent(
    items: List<OptionData>,
    onItemClick: (Any?) -> Unit
) {
    // An empty list returns before anything is drawn. A list of five or more also returns here, so
    // nothing is shown at all rather than the first four items.
    val itemCount = items.size.takeIf { it in 1..4 } ?: return

    // The weight depends only on the count, so all present slots stay equal. For example, three
    // items give each slot 0.33.
    val horizontalWeight = when (itemCount) {
        1 -> 1f
        2 -> 0.5f
        3 -> 0.33f
        else -> 0.25f
    }

    val rowModifier = Modifier
    val rowHorizontalArrangement = Arrangement.Start
    val rowVerticalAlignment = Alignment.CenterVertically

    Row(
        modifier = rowModifier,
        horizontalArrangement = rowHorizontalArrangement,
        verticalAlignment = rowVerticalAlignment
    ) {
        // Render the first item
        if (items[0].isLoading) {
            Box(
                modifier = Modifier.weight(horizontalWeight),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(modifier = Modifier.size(30.dp))
            }
        } else {
            // The click action is remembered with onItemClick as its key. It is therefore rebuilt
            // only when a different callback is passed, not on every recomposition.
            IconButton(
                onClick = remember(onItemClick) { SearchOptionClickAction(onItemClick, 15) },
                modifier = Modifier.weight(horizontalWeight)
            ) {
                // The whole list is passed, so choosing which entry to draw is up to
                // IconLabelItemZero.
                IconLabelItemZero(items)
            }
        }

        // Render the second item
        if (items.size >= 2) {
            if (items[1].isLoading) {
                // Of the four loading boxes, only this second one also fills the row's height.
                Box(
                    modifier = Modifier
                        .weight(horizontalWeight)
                        .fillMaxHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(modifier = Modifier.size(30.dp))
                }
            } else {
                IconButton(
                    onClick = remember(onItemClick) { SearchOptionClickAction(onItemClick, 16) },
                    modifier = Modifier.weight(horizontalWeight)
                ) {
                    IconLabelItemOne(items)
                }
            }
        }

        // Render the third item
        if (items.size >= 3) {
            if (items[2].isLoading) {
                Box(
                    modifier = Modifier.weight(horizontalWeight),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(modifier = Modifier.size(30.dp))
                }
            } else {
                IconButton(
                    onClick = remember(onItemClick) { SearchOptionClickAction(onItemClick, 17) },
                    modifier = Modifier.weight(horizontalWeight)
                ) {
                    IconLabelRowContent(items)
                }
            }
        }

        // Render the fourth item
        if (items.size >= 4) {
            if (items[3].isLoading) {
                Box(
                    modifier = Modifier.weight(horizontalWeight),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(modifier = Modifier.size(30.dp))
                }
            } else {
                IconButton(
                    onClick = remember(onItemClick) { SearchOptionClickAction(onItemClick, 18) },
                    modifier = Modifier.weight(horizontalWeight)
                ) {
                    // ActionItemContent is built with this RowScope receiver and the list, then
                    // invoked at once to emit its content.
                    ActionItemContent(this, items)()
                }
            }
        }
    }
}
