package com.selrovan.mainmenu.mainmenu

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.background
import com.quabetro.spoonacular.detail.widgets.PreviewLambda
import com.selrovan.health.DispatchLambda
import theme.currentHealthiColors

/**
 * Renders MainMenu with a stub view model and fixed callbacks, so nothing is injected. onRetry
 * uses index 0, which returns Unit.
 */
@Composable
fun MainMenuContent() {
    MainMenu(
        modifier = Modifier.background(
            color = MaterialTheme.currentHealthiColors().background,
        ),
        viewModel = MainMenuViewModelStub(),
        onMainItemClicked = DispatchLambda(1),
        onShortcutClicked = DispatchLambda(2),
        onCloseClicked = PreviewLambda(29),
        onRetry = FallbackValueProvider(0),
    )
}
