/*
 * In mode 0, a Pro user gets ShortcutSelectorSheetFragment shown on the parent fragment manager,
 * tagged with its simple class name. Anyone else gets the menu dismissed and MenuEvent.UPGRADE_PRO
 * posted on its event bus.
 */
package mainmenu.ui

import com.evdanor.itb.common.eventbus.HomeEvents
import com.evdanor.itb.common.eventbus.MenuEvent
import com.selrovan.mainmenu.MainMenuSheetFragment
import com.selrovan.mainmenu.ShortcutSelectorSheetFragment

/**
 * Mode 0 handles the customize click; any other mode just dismisses the sheet.
 */
class MenuActionHandler(private val fragment: MainMenuSheetFragment, private val mode: Int): () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                // isPro is read from the UI state's current value on each tap.
                if (fragment.viewModel.value.uiState.value.isPro) {
                    ShortcutSelectorSheetFragment().show(
                        fragment.parentFragmentManager,
                        ShortcutSelectorSheetFragment::class.java.simpleName
                    )
                }else{
                    fragment.dismiss()
                    fragment.eventBus.post(HomeEvents.MenuOffEndEvent(MenuEvent.UPGRADE_PRO))
                }
            }
            else -> fragment.dismiss()
        }
    }
}
