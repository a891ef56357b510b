/*
 * Handles clicks on menu items, taking the item as Any. Branch 0 treats it as a ShortcutItem and
 * dispatches a ShortcutAddedEvent; any other branch treats it as a MainMenuItem and dispatches a
 * MainItemClickedEvent. Either way the event goes through EventBus2 before onItemClicked receives
 * the item.
 */
package com.selrovan.mainmenu.mainmenu

import app.analytics2.EventBus2
import android.content.Context
import androidx.compose.runtime.State
import com.selrovan.mainmenu.shortcutselector.ShortcutItem
import app.shortcut.MainItemClickedEvent
import app.shortcut.ShortcutAddedEvent

class ShortcutClickAction(
    val context: Context,
    val viewModel: MainMenuViewModel,
    val onItemClicked: (Any) -> Unit,
    val viewState: State<MainMenuViewState>,
    val branch: Int,
) : (Any) -> Unit {
    override fun invoke(item: Any) {
        when (branch) {
            0 -> {
                // The bare cast throws ClassCastException for a non-ShortcutItem and otherwise
                // smart-casts item. Position is 1-based: the third shortcut gives indexOf 2 plus
                // 1, which is 3, while an item missing from the list gives -1 plus 1, which is 0.
                item as ShortcutItem
                EventBus2.dispatch(
                    ShortcutAddedEvent(
                        addedShortcutName = context.getString(item.title),
                        position = viewState.value.shortcuts.indexOf(item) + 1,
                        customized = viewModel.shortcutsRepository.isLoggedInUserSubscribed() != null,
                        totalShortcuts = viewState.value.shortcuts.size,
                    ),
                )
                onItemClicked.invoke(item)
            }
    
            else -> {
                // Same rule as branch 0: anything but a MainMenuItem throws here before any event
                // is sent.
                item as MainMenuItem
                EventBus2.dispatch(
                    MainItemClickedEvent(
                        itemName = context.getString(item.titleRes),
                        customized = viewModel.shortcutsRepository.isLoggedInUserSubscribed() != null,
                        totalShortcuts = viewState.value.shortcuts.size,
                    ),
                )
                onItemClicked.invoke(item)
            }
        }
    }
}
