package com.evdanor.itb.business.ui.community

/**
 * Clears the loading flag before the error is shown, so the error never appears while loading.
 */
fun InvitePhoneContactFragment.showLoadContactsError(errMsg: String) {
    viewModel.isLoading.value = false
    showError(errMsg)
}
