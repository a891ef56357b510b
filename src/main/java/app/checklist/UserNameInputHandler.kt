/*
 * Handles two kinds of username events for the nickname fragment. Kind 0 receives a loaded user
 * resource. When that user already has a username, it locks the field, fills it in, shows the
 * success check and marks the input as local only; otherwise it only hides the keyboard. Any other
 * kind receives the typed text, clears the local-only mark and checks the text length. It enables
 * Next only for 6 to 20 characters and shows an error for 1 to 5 or more than 20.
 */
package app.checklist

import android.view.View
import androidx.core.content.ContextCompat
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.checklist.CompleteProfileInfoUserNameFragment
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Resource
import com.google.common.base.Strings

class UserNameInputHandler(
    private val fragment: CompleteProfileInfoUserNameFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Unchecked cast, so the caller must pass a Resource<User?>; when its data is null
                // the handler does nothing.
                val response = p1 as Resource<User?>
                val user = response.data

                if (user != null) {
                    val username = user.username
                    if (!Strings.isNullOrEmpty(username)) {
                        fragment.binding.btnNext.setEnabled(true)

                        // Turning off both kinds of focus keeps the existing username from being
                        // edited.
                        fragment.binding.etUsername.setFocusable(false)
                        fragment.binding.etUsername.setFocusableInTouchMode(false)
                        // 닉네임 설정 및 성공 표시
                        fragment.binding.etUsername.setText(username)
                        fragment.binding.ivUsernameStatus.setVisibility(View.VISIBLE)
                        fragment.binding.ivUsernameStatus.setImageResource(R.drawable.ic_checked)
                         fragment.binding.etUsername.setPrimaryColor(ContextCompat.getColor(fragment.requireContext(), R.color.keeping_keto_2))
                         fragment.binding.etUsername.setUnderlineColor(ContextCompat.getColor(fragment.requireContext(), R.color.keeping_keto_2))
                        fragment.isLocalOnly = true
                    } else {
                        fragment.hideKeyboard()
                    }
                }
            }

            else -> {
                val s = p1 as CharSequence
                fragment.isLocalOnly = false

                // Inclusive 6 to 20 range: 5 characters disables Next, 6 and 20 enable it, and 21
                // disables it again.
                fragment.binding.layoutNext.setEnabled(6 <= s.length && s.length < 21)

                fragment.binding.btnNext.setEnabled(6 <= s.length && s.length < 21)

                when {
                    // An empty field (length 0) falls through to the else branch, so it clears the
                    // error styling rather than showing a length error, while Next stays disabled.
                    s.length in 1..5 -> {
                        val err = fragment.getString(R.string.settings_error_length_at_least, 6)
                        fragment.showUsernameError(err)
                    }

                    s.length > 20 -> {
                        val err = fragment.getString(R.string.settings_error_length_at_most, 20)
                        fragment.showUsernameError(err)
                    }

                    else -> {
                        fragment.binding.etUsername.setUnderlineColor(ContextCompat.getColor(fragment.requireContext(), R.color.color_checklist_underline))
                        fragment.binding.etUsername.setPrimaryColor(ContextCompat.getColor(fragment.requireContext(), R.color.color_checklist_underline))
                        fragment.binding.ivUsernameStatus.setVisibility(View.GONE)
                        fragment.binding.etUsername.setHelperText("")
                    }
                }
            }

        }
    }
}
