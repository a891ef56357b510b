package com.selrovan.mainmenu

import android.os.Bundle
import android.view.View
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selrovan.compose.ComposeBottomSheetDialogFragment
import com.selrovan.mainmenu.mainmenu.MainMenu
import com.selrovan.mainmenu.mainmenu.MainMenuViewModel
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Bottom sheet that hosts MainMenu. A main item or shortcut click is posted on the EventBus and
 * then closes the sheet, and retry does nothing here.
 */
class MainMenuSheetFragment : ComposeBottomSheetDialogFragment() {
    private val viewModel by viewModel<MainMenuViewModel>()

    val eventBus by inject<EventBus>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    @Composable
    override fun Content() {
        MaterialTheme {
            // Each click handler posts before it dismisses, so the event is sent while the
            // fragment is still showing.
            MainMenu(
                modifier = Modifier,
                viewModel = viewModel,
                onMainItemClicked = { item ->
                    eventBus.post(item)
                    dismiss()
                },
                onShortcutClicked = { shortcut ->
                    eventBus.post(shortcut)
                    dismiss()
                },
                onCloseClicked = { dismiss() },
                onRetry = {},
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
