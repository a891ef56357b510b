/*
 * Collects the view model's verifyingState flow with a PhoneVerificationCollector in mode 0.
 */
package com.evdanor.itb.business.ui

internal suspend fun firstFlowCollector(fragment: PhoneVerificationVerifyFragment) {
    fragment.viewModel.verifyingState.collect(
        PhoneVerificationCollector(fragment, 0))
}
