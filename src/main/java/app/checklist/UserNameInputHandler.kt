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

    /**
     * Kind 0 takes a loaded user resource; any other kind treats p1 as the typed text.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val response = p1 as Resource<User?>
                val user = response.data

                // A null user leaves the form unchanged.
                if (user != null) {
                    val username = user.username
                    if (!Strings.isNullOrEmpty(username)) {
                        fragment.binding.nextButton.setEnabled(true)

                        // An existing name is locked against editing and shown as valid; localOnly
                        // is set here and reset on any edit.
                        fragment.binding.usernameInput.setFocusable(false)
                        fragment.binding.usernameInput.setFocusableInTouchMode(false)
                        // 닉네임 설정 및 성공 표시
                        fragment.binding.usernameInput.setText(username)
                        fragment.binding.checkIcon.setVisibility(View.VISIBLE)
                        fragment.binding.checkIcon.setImageResource(R.drawable.ic_checked)
                         fragment.binding.usernameInput.setPrimaryColor(ContextCompat.getColor(fragment.mContext, R.color.keeping_keto_2))
                         fragment.binding.usernameInput.setUnderlineColor(ContextCompat.getColor(fragment.mContext, R.color.keeping_keto_2))
                        fragment.localOnly = true
                    } else {
                        fragment.hideKeyboard()
                    }
                }
            }

            else -> {
                val s = p1 as CharSequence
                fragment.localOnly = false

                // Valid length is 6 to 20 characters inclusive, so lengths 5 and 21 disable both
                // buttons.
                fragment.binding.doneButton.setEnabled(6 <= s.length && s.length < 21)

                fragment.binding.nextButton.setEnabled(6 <= s.length && s.length < 21)

                when {
                    // Empty text shows no error, though both buttons stay disabled.
                    s.length in 1..5 -> {
                        val err = fragment.getString(R.string.settings_error_length_at_least, 6)
                        fragment.showUsernameError(err)
                    }

                    s.length > 20 -> {
                        val err = fragment.getString(R.string.settings_error_length_at_most, 20)
                        fragment.showUsernameError(err)
                    }

                    else -> {
                        fragment.binding.usernameInput.setUnderlineColor(ContextCompat.getColor(fragment.mContext, R.color.color_checklist_underline))
                        fragment.binding.usernameInput.setPrimaryColor(ContextCompat.getColor(fragment.mContext, R.color.color_checklist_underline))
                        fragment.binding.checkIcon.setVisibility(View.GONE)
                        fragment.binding.usernameInput.setHelperText("")
                    }
                }
            }

        }
    }
}
