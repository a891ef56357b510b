/*
 * Runs the requestingState collection each time the view lifecycle reaches STARTED and cancels it
 * when it falls below, suspending until destroyed.
 */
package com.evdanor.itb.business.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun lifecycleSecondFlowCollector(liveCollectScope: Fragment, fragment: PhoneVerificationVerifyFragment) {
    liveCollectScope.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        secondFlowCollector(fragment)
    }
}
