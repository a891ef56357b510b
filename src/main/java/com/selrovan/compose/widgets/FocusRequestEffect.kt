/*
 * Wraps a FocusRequester as a suspend block that takes a CoroutineScope, such as a LaunchedEffect
 * body.
 */
package com.selrovan.compose.widgets

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that moves focus to [focusRequester].
 */
class FocusRequestEffect(private val focusRequester: FocusRequester) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is never read.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        focusRequester.requestFocus()
    }
}
