package com.evdanor.itb.business.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.codeless.AppUtils

/**
 * Mode 0 goes back, 1 to 4 focus the code input, 5 verifies the typed code, any other value
 * resends.
 */
class FragmentClickListener(val fragment: PhoneVerificationVerifyFragment, val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> AppUtils.navigateBack(fragment)
            1 -> fragment.focusCodeInput()
            2 -> fragment.focusCodeInput()
            3 -> fragment.focusCodeInput()
            4 -> fragment.focusCodeInput()
            5 -> {
                // The text is read at click time. It is verified only while the fragment is
                // started.
                val code = fragment.binding.codeInput.text.toString()
                fragment.lifecycleScope.launchWhenStarted { verifyCodeCoroutine(fragment, code) }
            }
            else -> fragment.lifecycleScope.launch(Dispatchers.IO) { fragment.resendCode() }
        }
    }
}
