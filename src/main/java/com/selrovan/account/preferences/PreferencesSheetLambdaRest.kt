// PreferencesSheetLambda's kind whose classes are not in the build yet (the settings panel's content); it moves
// back into PreferencesSheetLambda.invoke when the panel builds. Not compiled (sources-out.txt).
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.quabetro.spoonacular.search.FragmentCallbackLambda
import com.selrovan.account.myprofile.DeferredAction
import com.selrovan.account.settingspanel.SettingsPanelProdViewModel
import com.selrovan.account.settingspanel.SettingsPanelContent

            else -> {
                // A null or non-PaddingValues p1 fails this cast.
                val values = p1 as PaddingValues

                SettingsPanelContent(
                    modifier = (this.itemOrModifier as Modifier).padding(values),
                    navController = this.navOrState as NavHostController,
                    viewModel = this.viewModelOrState as SettingsPanelProdViewModel,
                    callback = this.selectionState as FragmentCallbackLambda,
                    deferredAction = this.viewModelOrAction as DeferredAction
                )
            }
