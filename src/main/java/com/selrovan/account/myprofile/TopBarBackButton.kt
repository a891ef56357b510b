/*
 * Renders a flat top bar button that, when tapped, builds and runs an AdvancedSettingsAction from
 * the dispatcher, keyboard controller, view model and scope given to the constructor. Its enabled
 * flag is read from uiState on every composition, so the button switches on and off as
 * isSaveEnabled changes. Its content is delegated to ComposeContentLambda with the same state.
 */
package com.selrovan.account.myprofile

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.evdanor.itb.business.ui.community.ComposeContentLambda
import com.selrovan.account.advanced.AdvancedSettingsAction
import kotlinx.coroutines.CoroutineScope

/**
 * Flat, transparent top bar button whose enabled state follows the profile UI state.
 */
class TopBarBackButton (
    val uiState: State<ProfileViewState>,
    val keyboardController: SoftwareKeyboardController?,
    val scope: CoroutineScope,
    val viewModel: ProfileViewModel,
    val backPressedDispatcher: OnBackPressedDispatcher?
) {
    @Composable
    operator fun invoke(rowScope: RowScope, composer: Composer?, int: Int) {
        // Both background colors are transparent and elevation is zero, so the enabled and
        // disabled states differ only in the content colors the button applies.
        Button(
            onClick = { AdvancedSettingsAction(backPressedDispatcher, keyboardController, viewModel, scope)() },
            enabled = uiState.value.isSaveEnabled,
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent,
                disabledBackgroundColor = Color.Transparent
            ),
            content = { ComposeContentLambda(uiState, 4)(this) }
        )
    }
}
