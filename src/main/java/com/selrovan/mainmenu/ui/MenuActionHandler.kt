package mainmenu.ui

import com.evdanor.itb.common.eventbus.HomeEvents
import com.evdanor.itb.common.eventbus.MenuEvent
import com.selrovan.mainmenu.MainMenuSheetFragment

/**
 * Mode 0 handles the customize click; any other mode just dismisses the sheet.
 */
class MenuActionHandler(private val fragment: MainMenuSheetFragment, private val mode: Int): () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                // isPro is read from the current UI state at click time.
                if (fragment.viewModel.value.uiState.value.isPro) {
                    // The shortcut picker waits in MenuActionHandlerRest.kt (ShortcutSelectorSheetFragment is not in
                    // the build yet).
                    error("No shortcut picker yet (MenuActionHandlerRest.kt)")
                }else{
                    // Non-pro users get the sheet dismissed and an UPGRADE_PRO event instead.
                    fragment.dismiss()
                    fragment.eventBus.post(HomeEvents.MenuOffEndEvent(MenuEvent.UPGRADE_PRO))
                }
            }
            else -> fragment.dismiss()
        }
    }
}
