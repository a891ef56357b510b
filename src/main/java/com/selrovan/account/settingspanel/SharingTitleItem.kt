/*
 * Draws the sharing block of the settings panel: a padded section headed by the sharing title in
 * upper case, with SettingsSyncContent as its body. The class only stores its dependencies and
 * passes them on, adding the coroutine scope and context it takes from the composition.
 */
package com.selrovan.account.settingspanel

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quabetro.spoonacular.search.FragmentCallbackLambda
import com.selrovan.account.R
import com.selrovan.account.myprofile.DeferredAction
import app.forms.titledSection
import java.util.Locale

/**
 * expandedState is a MutableState owned by the caller and passed through as the same object, so
 * any change SettingsSyncContent makes to it is seen wherever else it is read.
 */
internal class SharingTitleItem(
    private val settingsState: State<SettingsPanelViewState>,
    private val searchCoordinator: FragmentCallbackLambda,
    private val viewModel: SettingsPanelProdViewModel,
    private val shareLauncher: ManagedActivityResultLauncher<*, *>,
    private val profileCoordinator: DeferredAction,
    private val expandedState: MutableState<Boolean>
) {
    @Composable
    fun Item() {
        // Scope and context are read here, inside composition, because SettingsSyncContent takes
        // them as plain values. The scope is cancelled when this item leaves composition.
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        // Arguments go to SettingsSyncContent by position, so their order here must match its
        // parameter order; settingsState comes before searchCoordinator, unlike in
        // SettingsPanelContent's constructor.
        titledSection(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 0.dp),
            title = stringResource(id = R.string.sharing_title).uppercase(Locale.ROOT),
            content = {
                SettingsSyncContent(
                    settingsState,
                    searchCoordinator,
                    viewModel,
                    shareLauncher,
                    context,
                    scope,
                    profileCoordinator,
                    expandedState
                )
            }
        )
    }
}
