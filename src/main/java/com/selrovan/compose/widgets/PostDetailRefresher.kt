/*
 * Renders one single-line, ellipsized text item of a lazy list when invoke is called, choosing the
 * string by index. It writes the text's measured size into the shared MutableState each time that
 * size changes. The caller reads the size from that state.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize

class PostDetailRefresher(modifier: Modifier, textStyle: TextStyle, items: ArrayList<String>, state: MutableState<IntSize>) {
    val modifier = modifier
    val textStyle = textStyle
    val items = items
    val state = state

    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // Items repeat cyclically when the index runs past the list
        val txt = items[index % items.size]
        val overflow = TextOverflow.Ellipsis
        val maxLines = 1
        // remember keeps one lambda across recompositions, so the onSizeChanged modifier gets the
        // same callback each time.
        val onSizeChanged = remember { { size: IntSize -> state.value = size } }

        // onSizeChanged comes first in the chain, so the size it reports includes any padding or
        // sizing added by the caller's modifier.
        Text(
            text = txt,
            modifier = Modifier.onSizeChanged(onSizeChanged)
                .then(modifier),
            style = textStyle,
            overflow = overflow,
            maxLines = maxLines,
        )
    }
}
