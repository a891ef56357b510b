/*
 * Requests focus on the given FocusRequester when launched as a suspend block taking a
 * CoroutineScope.
 */
package com.quabetro.search.createrecipe

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

internal class RequestInitialFocus(
    private val focusRequester: FocusRequester,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        focusRequester.requestFocus()
    }
}
