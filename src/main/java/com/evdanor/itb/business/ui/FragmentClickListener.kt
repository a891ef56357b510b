/*
 * Turns a click on the phone verification screen into one of several fragment actions, picked by
 * the type fixed when the listener is built.
 */
package com.evdanor.itb.business.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.navigateBack

/**
 * Type 0 goes back, 1 to 4 focus the code input, 5 verifies the typed code, any other value
 * resends.
 */
class FragmentClickListener(val fragment: PhoneVerificationVerifyFragment, val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> fragment.navigateBack()
            1 -> fragment.requestInputFocus()
            2 -> fragment.requestInputFocus()
            3 -> fragment.requestInputFocus()
            4 -> fragment.requestInputFocus()
            5 -> {
                // The code is read at click time, before the coroutine starts, so edits made
                // afterwards are not what gets verified.
                val code = fragment.binding.etPlaceholder.text.toString()
                fragment.lifecycleScope.launchWhenStarted { verifyCodeCoroutine(fragment, code) }
            }
            else -> fragment.lifecycleScope.launch(Dispatchers.IO) { SubmitVerificationCode(fragment)() }
        }
    }
}
