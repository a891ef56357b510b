/*
 * Renders one of two composables. One is a zero-bites editor tied to a create-food view model, and
 * the other is the inactive shortcut list tied to a shortcut-selector view model. capture0,
 * capture1 and capture2 are cast per branch, so each switchingField value needs matching objects.
 * Any value other than 0 selects the shortcut list.
 */
package com.quabetro.search.createfood

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import com.selrovan.mainmenu.shortcutselector.InactiveShortcutList
import com.selrovan.mainmenu.shortcutselector.ShortcutActionHandler
import com.selrovan.mainmenu.shortcutselector.ShortcutSelectorViewModel
import com.selrovan.mainmenu.shortcutselector.ShortcutSelectorViewState
import theme2.AppTypography2

/**
 * Composable list items bound to a view model; [switchingField] selects which item is shown.
 */
@Suppress("UNCHECKED_CAST")
class CreateFoodSectionComposables(
    val capture0: Any?,
    val capture1: Any?,
    val capture2: ViewModel,
    val switchingField: Int,
) {
    @Composable
    operator fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        when (switchingField) {
            0 -> {
                val viewState = capture0 as CreateFoodViewState
                val isZeroBites = viewState.isZeroBites
                val viewModel = capture2 as CreateFoodViewModel
                // Two updaters are built from the same view model and captured state with codes 3
                // and 4, and their invoke methods are passed as function references. Both are
                // rebuilt on every composition.
                ZeroBitesEditor.Content(
                    Modifier,
                    isZeroBites,
                    ViewStateUpdater(viewModel, viewState, 3)::invoke,
                    viewState.overrideBitesValue,
                    AppTypography2.subtitle2,
                    ViewStateUpdater(viewModel, viewState, 4)::invoke,
                    capture1 as () -> Unit,
                )
                return Unit
            }
            
            else -> {
                // The shortcut items and the Boolean both come from State reads, so a change in
                // either recomposes the list. The handler is given action 2 for these inactive
                // items.
                InactiveShortcutList(
                    (capture0 as State<ShortcutSelectorViewState>).value.inactiveShortcuts,
                    (capture1 as State<Boolean>).value,
                    ShortcutActionHandler(
                        viewModel = capture2 as ShortcutSelectorViewModel,
                        action = 2
                    ),
                )
                return Unit
            }
        }
    }
}
