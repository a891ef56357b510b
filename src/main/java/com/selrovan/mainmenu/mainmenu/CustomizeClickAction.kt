/*
 * Serves as the no-argument click handler for the customize button. It dispatches a
 * CustomizedTapped analytics event through EventBus2 and then calls onCustomizedClicked. The event
 * carries whether isLoggedInUserSubscribed() returned non-null and the shortcut count read from
 * viewState at tap time.
 */
package com.selrovan.mainmenu.mainmenu

import app.analytics2.EventBus2
import androidx.compose.runtime.State
import app.shortcut.CustomizedTapped

class CustomizeClickAction(
    val viewModel: MainMenuViewModel,
    val onCustomizedClicked: () -> Unit,
    val viewState: State<MainMenuViewState>,
    val branch: Int,
) : () -> Unit {
    override fun invoke() {
        when (branch) {
            0 -> {
                // The event is dispatched before the callback runs, so it records the shortcut
                // count as it stood before any navigation.
                EventBus2.dispatch(
                    CustomizedTapped(
                        viewModel.shortcutsRepository.isLoggedInUserSubscribed() != null,
                        viewState.value.shortcuts.size,
                    ),
                )
                onCustomizedClicked.invoke()
            }
    
            else -> {
                EventBus2.dispatch(
                    CustomizedTapped(
                        viewModel.shortcutsRepository.isLoggedInUserSubscribed() != null,
                        viewState.value.shortcuts.size,
                    ),
                )
                onCustomizedClicked.invoke()
            }
        }
    }
}
