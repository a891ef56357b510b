/*
 * Overlays a clickable section index on top of list content the caller supplies. Each
 * SectionIndexItem becomes a capitalised caption in a column pinned to the right edge, and tapping
 * one scrolls the given LazyListState to that section's position. The index is drawn after content
 * inside the same Box, so it sits above the list. Scrolling runs in a coroutine scope tied to this
 * composable.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import theme2.AppTypography2
import theme2.ThemeDefaults

object SectionListWidgets {

    @Composable
    fun SectionList(
        modifier: Modifier = Modifier,
        listState: LazyListState,
        sections: List<SectionIndexItem>,
        reverseLayout: Boolean = false,
        content: @Composable () -> Unit
    ) {
        // This scope is cancelled when SectionList leaves the composition, which also cancels any
        // scroll still running.
        val coroutineScope = rememberCoroutineScope()
        Box(modifier = modifier) {
            content()

            // The row spans the full width with End arrangement, which pushes the index column to
            // the right edge, and it is centred vertically in the Box.
            Row(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    sections.forEach { section ->
                        val title = section.title.capitalize(Locale.current)
                        val textModifier = Modifier.clickable {
                            // With reverseLayout the target index is shifted by one: a section at
                            // position 5 scrolls to item 6, otherwise to item 5.
                            val position =
                                if (reverseLayout) {
                                    section.position + 1
                                } else {
                                    section.position
                                }
                            // scrollToItem is a suspend function, so the click handler launches it
                            // instead of calling it directly.
                            coroutineScope.launch {
                                listState.scrollToItem(position)
                            }
                        }
                            .padding(horizontal = 4.dp)

                        Text(
                            modifier = textModifier,
                            text = title,
                            color = ThemeDefaults.buttonBackground,
                            style = AppTypography2.caption2
                        )
                    }
                }
            }
        }
    }
}
