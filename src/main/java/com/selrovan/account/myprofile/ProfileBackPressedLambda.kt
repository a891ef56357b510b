package com.selrovan.account.myprofile

import androidx.activity.OnBackPressedDispatcher

/**
 * The save finishes before back navigation is dispatched. With a null dispatcher, it only saves.
 */
suspend fun handleProfileBackPressed(viewModel: ProfileViewModel, dispatcher: OnBackPressedDispatcher?) {
    viewModel.saveProfile()
    dispatcher?.onBackPressed()
}
