package com.selrovan.mainmenu.mainmenu

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.background
import com.quabetro.spoonacular.detail.widgets.PreviewLambda
import com.selrovan.health.DispatchLambda
import theme2.currentQuabetroColors

/**
 * Renders MainMenu with a stub view model and fixed callbacks, so nothing is injected. onCustomizedClicked
 * uses index 0, which returns Unit.
 */
@Composable
fun MainMenuContent() {
    MainMenu(
        modifier = Modifier.background(
            color = MaterialTheme.currentQuabetroColors.viewBackground,
        ),
        viewModel = MainMenuViewModelStub(),
        onMainItemClicked = { DispatchLambda(1)(it) },
        onShortcutClicked = { DispatchLambda(2)(it) },
        onCustomizedClicked = { FallbackValueProvider(0)() },
        onCloseClicked = PreviewLambda(29),
    )
}

/** MainMenuContent as a value, as MainMenuComposables (Java) holds it. */
internal val MainMenuContentValue: @Composable () -> Unit = { MainMenuContent() }
