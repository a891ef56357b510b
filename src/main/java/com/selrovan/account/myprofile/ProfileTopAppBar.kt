package com.selrovan.account.myprofile

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import com.google.android.gms.internal.play_billing.k0_2
import com.selrovan.account.R
import com.selrovan.account.advanced.AdvancedSettingsAction
import kotlinx.coroutines.CoroutineScope

/** The profile's top bar: its title and a back arrow that saves and goes back (AdvancedSettingsAction kind 3). */
@Composable
fun ProfileTopAppBar(
    viewModel: ProfileViewModel,
    keyboard: SoftwareKeyboardController?,
    coroutineScope: CoroutineScope,
    dispatcher: OnBackPressedDispatcher?,
) {
    val onBack = AdvancedSettingsAction(dispatcher, keyboard, viewModel, coroutineScope)
    k0_2.a(title = stringResource(R.string.profile_title), onNavigationIcon = { onBack() })
}
