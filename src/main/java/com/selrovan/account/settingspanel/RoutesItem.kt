/*
 * Draws the upgrade row of the settings list. Pro users get only a spacer from
 * intSpacerHeight(20). Everyone else gets a horizontally padded pill button whose click routes to
 * DISCOVER_PRO through RouteClickAction index 0.
 */
package com.selrovan.account.settingspanel

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quabetro.spoonacular.search.FragmentCallbackLambda
import com.selrovan.compose.widgets.PillButton
import com.selrovan.compose.widgets.intSpacerHeight

@Composable
fun LazyItemScope.RoutesItem(
    onRouteClicked: FragmentCallbackLambda,
    uiState: State<SettingsPanelViewState>
) {
    // Reading isPro through State means a change to it recomposes this item and swaps the button
    // for the spacer.
    if (uiState.value.isPro) {

        intSpacerHeight(20)
    } else {
        PillButton(
            modifier = Modifier.padding(horizontal = 20.dp),
            onClick = remember(onRouteClicked) {
                RouteClickAction(onRouteClicked, 0)
            }
        )
    }
}
