package com.evdanor.itb.business.ui.community

/**
 * Clears the sending flag before the error is shown.
 */
fun InvitePhoneContactFragment.showLoadContactsError(errMsg: String) {
    viewModel.isSending.value = false
    showError(errMsg)
}
