package com.selrovan.account.myprofile

import androidx.activity.OnBackPressedDispatcher

/** The profile's back arrow: saves the edited profile, then goes back. */
class ProfileBackPressedLambda(
    private val viewModel: ProfileViewModel,
    private val dispatcher: OnBackPressedDispatcher?,
) {
    suspend operator fun invoke() {
        viewModel.saveProfile()
        dispatcher?.onBackPressed()
    }
}
