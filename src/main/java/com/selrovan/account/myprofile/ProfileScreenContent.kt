/*
 * Builds the body of the profile screen inside a Box. It hands the profile form to ProfileContent
 * and lays a centered progress spinner over it while the view model reports loading. The form's
 * callbacks come from the view model and from four SheetTypeSelectAction objects. These four share
 * one keyboard controller, coroutine scope, sheet-visibility state and bottom-sheet state, so all
 * of them act on the same modal sheet. The navigation, save and cancel callbacks are passed
 * through unchanged.
 */
package com.selrovan.account.myprofile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.quabetro.search.createrecipe.SheetTypeSelectAction
import kotlinx.coroutines.CoroutineScope
import theme2.ThemeDefaults

class ProfileScreenContent(
    val modifier: Modifier,
    val onNavigateBack: () -> Unit,
    val onSaveClick: () -> Unit,
    val onCancelClick: () -> Unit,
    val viewModel: ProfileViewModel,
    val keyboardController: SoftwareKeyboardController?,
    val scope: CoroutineScope,
    val sheetVisibleState: MutableState<Any?>,
    val sheetState: ModalBottomSheetState
) {
    /**
     * The composer and changed parameters are not read, and the outer Box uses a bare Modifier.
     * Only ProfileContent gets the modifier passed to this class.
     */
    @Composable
    operator fun invoke(it: PaddingValues, composer: Composer?, changed: Int) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // The scaffold padding is applied first and the navigation-bar inset after it, so the
            // content clears both the scaffold bars and the system navigation bar.
            ProfileContent(
                modifier.padding(it).navigationBarsPadding(),
                ProfileViewModelAction(viewModel, 0),
                SheetTypeSelectAction(
                    keyboardController,
                    scope,
                    sheetVisibleState,
                    sheetState,
                    5
                ),
                SheetTypeSelectAction(
                    keyboardController,
                    scope,
                    sheetVisibleState,
                    sheetState,
                    6
                ),
                SheetTypeSelectAction(
                    keyboardController,
                    scope,
                    sheetVisibleState,
                    sheetState,
                    7
                ),
                SheetTypeSelectAction(
                    keyboardController,
                    scope,
                    sheetVisibleState,
                    sheetState,
                    8
                ),
                onNavigateBack,
                onSaveClick,
                onCancelClick
            )
            // collectAsState subscribes to the view model's flow, so this block recomposes
            // whenever isLoading changes. The spinner comes after ProfileContent, which puts it on
            // top of the form.
            if (viewModel.uiStateView.collectAsState().value.isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(20.dp)
                        .align(Alignment.Center),
                    color = ThemeDefaults.buttonBackground,
                )
            }
        }
    }
}
