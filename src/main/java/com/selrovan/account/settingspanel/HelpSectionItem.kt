/*
 * Renders the help block of the settings panel: a padded titled section headed by the help title
 * in upper case, with the rows drawn by SettingsPanelContent inside it. The four constructor
 * values are not used here; they are handed unchanged to SettingsPanelContent.
 */
package com.selrovan.account.settingspanel

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.quabetro.spoonacular.search.FragmentCallbackLambda
import com.selrovan.account.R
import app.forms.titledSection
import java.util.Locale

internal class HelpSectionItem(
    private val searchCoordinator: FragmentCallbackLambda,
    private val settingsState: State<SettingsPanelViewState>,
    private val navController: NavController,
    private val viewModel: SettingsPanelProdViewModel
) {
    @Composable
    fun Item() {
        // Locale.ROOT keeps the upper-casing the same whatever the device locale, so the heading
        // does not change between languages.
        titledSection(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 0.dp),
            title = stringResource(id = R.string.help_title).uppercase(Locale.ROOT)
        ) {
            SettingsPanelContent(
                searchCoordinator = searchCoordinator,
                settingsState = settingsState,
                navController = navController,
                viewModel = viewModel
            ).Content()
        }
    }
}
