/*
 * Holds the active and inactive shortcut lists, plus a flag for whether more shortcuts may be
 * added.
 */
package com.selrovan.mainmenu.shortcutselector

import androidx.compose.runtime.Stable

@Stable
data class ShortcutSelectorViewState(
    val activeShortcuts: List<ShortcutItem>,
    val inactiveShortcuts: List<ShortcutItem>,
    val canAddShortcuts: Boolean,
)
