/*
 * Holds an immutable snapshot of the menu's pro flag and its shortcut list.
 */
package com.selrovan.mainmenu.mainmenu

import com.selrovan.mainmenu.shortcutselector.ShortcutItem

data class MainMenuViewState(
    val isPro: Boolean,
    val shortcuts: List<ShortcutItem>,
)
