/*
 * Draws the rows of the help section as clickable headers in a fixed order and wires each row to
 * its action. The getting-started, email and promo-code rows go through RouteClickAction with
 * searchCoordinator and a number. The guidelines and help-center rows open web pages through
 * NavigateToUrlAction. The care row builds a CommunityActionThunk, and the last row asks the view
 * model to restore purchases.
 */
package com.selrovan.account.settingspanel

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.evdanor.itb.business.ui.community.CommunityActionThunk
import com.quabetro.spoonacular.search.FragmentCallbackLambda
import com.selrovan.account.R
import textutil.capitalize

internal class SettingsPanelContent(
    private val searchCoordinator: FragmentCallbackLambda,
    private val settingsState: State<SettingsPanelViewState>,
    private val navController: NavController,
    private val viewModel: SettingsPanelProdViewModel
) {
    @Composable
    fun Content() {
        // Each RouteClickAction is built again on every recomposition and passed straight as
        // onClick, so it serves as a no-argument click function.
        SettingsHeader(
            modifier = Modifier.clickable(onClick = RouteClickAction(searchCoordinator, 9)),
            text = stringResource(id = R.string.getting_started_title).capitalize()
        )
        // This row appears only when isQuabetroCareDataEnabled. Reading settingsState.value here
        // makes the rows recompose when that flag changes.
        if (settingsState.value.quabetroCareData.show) {
            // A fresh CommunityActionThunk is created and invoked on each click, with the same
            // state, controller and number every time.
            SettingsHeader(
                modifier = Modifier.clickable(onClick = { CommunityActionThunk(settingsState, navController, 28)() }),
                text = stringResource(id = R.string.quabetro_care_title).capitalize()
            )
        }
        // Index 0 here and index 1 in the next row select the first two pages in
        // NavigateToUrlAction's table.
        SettingsHeader(
            modifier = Modifier.clickable(onClick = NavigateToUrlAction(navController, 0)),
            text = stringResource(id = R.string.community_guidelines_title).capitalize()
        )
        SettingsHeader(
            modifier = Modifier.clickable(onClick = NavigateToUrlAction(navController, 1)),
            text = stringResource(id = R.string.help_center_title).capitalize()
        )
        SettingsHeader(
            modifier = Modifier.clickable(onClick = RouteClickAction(searchCoordinator, 10)),
            text = stringResource(id = R.string.email_us_title).capitalize()
        )
        SettingsHeader(
            modifier = Modifier.clickable(onClick = RouteClickAction(searchCoordinator, 11)),
            text = stringResource(id = R.string.add_promo_code_title).capitalize()
        )
        // Restoring purchases is left to the view model; this row only triggers it.
        SettingsHeader(
            modifier = Modifier.clickable(onClick = { viewModel.restorePurchases() }),
            text = stringResource(id = R.string.restore_purchases_title).capitalize()
        )
    }
}
