package app.comment.posting

import android.text.TextUtils
import com.evdanor.itb.business.ui.home.HomeFragment
import com.evdanor.itb.business.ui.onboarding.ForgetPasswordFragment
import java.util.ArrayList
import java.util.regex.Pattern

/**
 * Shared callback; [caseId] selects which of the UI reactions runs for the given [target].
 */
class ActionHandler(@JvmField val target: Any, @JvmField val caseId: Int) : Function1<Any?, Any?> {

    /**
     * Each caseId fixes the types of target and input. A mismatched pair fails with
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (caseId) {
            4 -> {
                // Each string is appended as is; duplicates and empty strings are kept.
                val item = input as String
                (target as ArrayList<String>).add(item)
            }

            13 -> {
                val it = input as Int
                (target as HomeFragment).bottomBar.setNotificationCount(it)
            }

            14 -> {
                val fragment = target as ForgetPasswordFragment
                val et = fragment.emailEditText
                // Trimming drops spaces and control characters at both ends before matching.
                val text = et.editableText.toString().trim { char ->
                    char <= ' '
                }
                val active = TextUtils.isEmpty(text) || !Pattern.matches(
                    "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+\\s*",
                    text
                )
                fragment.binding.btnSend.isEnabled = !active
            }

            else -> error("No ActionHandler body for case $caseId (ActionHandlerRest.kt)")
        }
        // Branches without their own return yield Unit.
        return Unit
    }
}
