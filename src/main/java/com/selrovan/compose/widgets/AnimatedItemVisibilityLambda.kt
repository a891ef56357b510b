/*
 * Draws one list item in an animated-visibility scope and tells the content whether the item is
 * last. shouldAnimate picks the list to check, and it is read on each call.
 */
package com.selrovan.compose.widgets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

private class AnimatedItemVisibilityLambda(
    private val content: @Composable (item: String?, isLast: Boolean) -> Unit,
    private val item: String?,
    private val currentItems: List<String?>,
    private val fallbackItems: List<String?>,
    private val shouldAnimate: MutableState<Boolean>,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        val listToCheck = if (shouldAnimate.value) currentItems else fallbackItems
        val index = listToCheck.indexOf(item)
        // The item must be found first. With [a, b, c], b has index 1 and 1+1 != 3, so it is not
        // last; c gives 2+1 == 3. Duplicates resolve to their first position.
        val isLast = index != -1 && index + 1 == listToCheck.size
        content(
            item,
            isLast,
        )
    }
}
