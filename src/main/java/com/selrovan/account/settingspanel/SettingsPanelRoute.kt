package com.selrovan.account.settingspanel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quabetro.spoonacular.search.FragmentCallbackLambda
import com.selrovan.account.myprofile.DeferredAction

/**
 * Wraps the settings screen in ScaffoldWithBackHandler, passing the modifier, navigation callbacks
 * and view model through unchanged.
 */
@Composable
fun SettingsPanelRoute(
    backStackEntry: NavBackStackEntry,
    modifier: Modifier,
    navController: NavHostController,
    viewModel: SettingsPanelProdViewModel,
    searchNavigator: FragmentCallbackLambda,
    profileNavigator: DeferredAction
) {
    ScaffoldWithBackHandler(
        content = {
            SettingsPanelContent(
                modifier = modifier,
                controller = navController,
                viewModel = viewModel,
                onRouteClicked = searchNavigator,
                requestFitbitAccess = profileNavigator
            )
        }
    )
}
