/*
 * Keeps a shortcut list and, when invoked, stores it in the given Compose state, so readers of
 * that state recompose.
 */
package com.selrovan.mainmenu.shortcutselector

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ShortcutsUpdateContinuation(
    private val shortcuts: List<ShortcutItem>,
    private val mutableShortcuts: MutableState<List<ShortcutItem>>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        mutableShortcuts.value = shortcuts
    }
}
