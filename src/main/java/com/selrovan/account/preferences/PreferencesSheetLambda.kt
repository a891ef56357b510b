/*
 * Holds five untyped slots and a kind, and casts the slots on invoke to what the chosen branch
 * needs. Kind 0 builds the preference selection dialog from the settings State, a State<String>
 * selection, the open-item MutableState and the PreferencesViewModel. Any other kind lays out
 * SettingsPanelContent padded by the PaddingValues passed as p1. A slot of the wrong class throws
 * ClassCastException when the instance is invoked, not when it is constructed.
 */
package com.selrovan.account.preferences

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.evdanor.itb.business.repository.FoodSelectionCallback
import com.quabetro.spoonacular.search.FragmentCallbackLambda
import com.selrovan.account.myprofile.DeferredAction
import com.selrovan.account.myprofile.StateSetterAction
import com.selrovan.account.settingspanel.SettingsPanelContent
import com.selrovan.account.settingspanel.SettingsPanelProdViewModel

// kind 0: preference selection sheet content; otherwise settings panel content inside padding
class PreferencesSheetLambda(
    private val itemOrModifier: Any,
    private val navOrState: Any,
    private val viewModelOrState: Any,
    private val selectionState: Any,
    private val viewModelOrAction: Any,
    private val kind: Int,
) {

    @Composable
    operator fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                val userIsBitesPlan =
                    (this.navOrState as State<PreferencesViewState>).value.userIsBitesPlan
                val selection = (this.viewModelOrState as State<String>).value
                val selection2 = this.selectionState as MutableState<PreferenceItem?>
                // The remember call reuses one action across recompositions, and the dialog's
                // fifth argument wraps it in a lambda.
                val action = remember { StateSetterAction(selection2, 3) }

                val item = this.itemOrModifier as PreferenceItem
                val preferencesViewModel = this.viewModelOrAction as PreferencesViewModel

                // This is rebuilt on every recomposition from the view model, the item and the
                // open-item state, and is passed as the dialog's last argument.
                val cb = FoodSelectionCallback(preferencesViewModel, 19, item, selection2)
                PreferenceSelectionDialog(Modifier, item, userIsBitesPlan, selection, { action() }, cb)
            }

            else -> {
                // Every kind other than 0 requires p1 to be PaddingValues, so null or any other
                // type throws here.
                val values = p1 as PaddingValues

                SettingsPanelContent(
                    modifier = (this.itemOrModifier as Modifier).padding(values),
                    controller = this.navOrState as NavHostController,
                    viewModel = this.viewModelOrState as SettingsPanelProdViewModel,
                    onRouteClicked = this.selectionState as FragmentCallbackLambda,
                    requestFitbitAccess = this.viewModelOrAction as DeferredAction
                )
            }
        }
    }
}
