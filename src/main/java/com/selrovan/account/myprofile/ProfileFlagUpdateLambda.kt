package com.selrovan.account.myprofile

/**
 * Stores the given public profile flag in the view model's UI state.
 */
class ProfileFlagUpdateLambda(val model: ProfileProdViewModel) : suspend (Boolean) -> Unit {
    override suspend fun invoke(flag : Boolean) {
        // copy keeps every other field and changes only showPublicProfile.
        model.uiState.value = model.uiStateView.value.copy(showPublicProfile = flag)
    }
}
