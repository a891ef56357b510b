package com.selrovan.account.myprofile

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import com.google.android.gms.internal.play_billing.k0_2
import com.selrovan.account.R
import com.selrovan.account.advanced.AdvancedSettingsAction
import kotlinx.coroutines.CoroutineScope

/** The profile's top bar: its title, a back arrow and a save button, each saving and going back (AdvancedSettingsAction kind 3). */
@Composable
fun ProfileTopAppBar(
    viewModel: ProfileViewModel,
    keyboard: SoftwareKeyboardController?,
    coroutineScope: CoroutineScope,
    dispatcher: OnBackPressedDispatcher?,
) {
    val onBack = AdvancedSettingsAction(dispatcher, keyboard, viewModel, coroutineScope)
    val uiState = viewModel.uiStateView.collectAsState()
    k0_2.a(
        title = stringResource(R.string.profile_title),
        actions = { TopBarBackButton(uiState, keyboard, coroutineScope, viewModel, dispatcher)(this, null, 0) },
        onNavigationIcon = { onBack() },
    )
}
