package com.selrovan.mainmenu

import android.os.Bundle
import android.view.View
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selrovan.compose.ComposeBottomSheetDialogFragment
import com.selrovan.mainmenu.mainmenu.MainMenu
import com.selrovan.mainmenu.mainmenu.MainMenuViewModel
import mainmenu.ui.MenuActionHandler
import mainmenu.ui.MenuItemClickHandler
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Bottom sheet that hosts MainMenu. A main item or shortcut click closes the sheet and posts its
 * MenuOffEndEvent on the EventBus (MenuItemClickHandler); customize opens the shortcut picker or the upgrade event
 * (MenuActionHandler).
 */
class MainMenuSheetFragment : ComposeBottomSheetDialogFragment() {
    val viewModel = viewModel<MainMenuViewModel>()

    val eventBus by inject<EventBus>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    @Composable
    override fun Content() {
        MaterialTheme {
            MainMenu(
                modifier = Modifier,
                viewModel = viewModel.value,
                onMainItemClicked = MenuItemClickHandler(this, 0),
                onShortcutClicked = MenuItemClickHandler(this, 1),
                onCustomizedClicked = MenuActionHandler(this, 0),
                onCloseClicked = MenuActionHandler(this, 1),
            )
        }
    }

    /**
     * Always true, so the base sheet is asked to open fully expanded.
     */
    override fun shouldExpandFully() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(requireContext().getColor(R.color.quabetro_background))
    }
}
