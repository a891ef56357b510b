package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.db.entities.User
import app.callbacks4.UserRequest

class UserSettingsAction(
    private val viewModel: UserSettingsViewModel,
    private val mode: Int
) : (User) -> Any {
    // Mode 0 saves the user globally; any other mode enables weight progress and updates the user.
    override fun invoke(user: User): Any =
        when (mode) {
            // firstOrError fails when the stream completes without an item.
            0 -> viewModel.saveUserToGlobalActionUseCase.loadUser(UserRequest(user)).firstOrError()
            else -> {
                // This changes the caller's User object itself before it is saved.
                user.showWeightProgress = true
                viewModel.userRepository.updateUser(user)
            }
        }
}
