/*
 * Collects the view model's requestingState flow with a PhoneVerificationCollector in mode 1.
 */
package com.evdanor.itb.business.ui

internal suspend fun secondFlowCollector(fragment: PhoneVerificationVerifyFragment) {
    fragment.viewModel.requestingState.collect(
        PhoneVerificationCollector(fragment, 1))
}
