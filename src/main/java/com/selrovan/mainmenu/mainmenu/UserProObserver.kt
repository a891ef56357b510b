package com.selrovan.mainmenu.mainmenu

import kotlinx.coroutines.flow.collectLatest

class UserProObserver(private val viewModel: MainMenuViewModel) {

    /**
     * Suspends for as long as the user flow runs; a null user counts as not pro.
     */
    suspend fun observe() {
        viewModel.userProvider.userFlow.collectLatest { user ->
            // Copies the current user's pro status into the menu state.
            viewModel.mutableUiState.value =
                viewModel.mutableUiState.value.copy(isPro = user != null && user.isPro)
        }
    }
}
