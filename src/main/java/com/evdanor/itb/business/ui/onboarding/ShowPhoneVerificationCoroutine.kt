/*
 * Waits half a second inside a coroutine, then opens the phone verification input screen from the
 * program overview fragment on the main thread.
 */
package com.evdanor.itb.business.ui.onboarding

import app.codeless.AppUtils.startFragment
import com.evdanor.itb.business.ui.PhoneVerificationInputFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun ProgramOverviewFragment.showPhoneVerificationCoroutine() {
    delay(500)
    withContext(Dispatchers.Main) {
        this@showPhoneVerificationCoroutine.startFragment(
            PhoneVerificationInputFragment.newInstance()
        )
    }
}
