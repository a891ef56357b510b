/*
 * Checks profile input text and shows or hides the matching error label on the fragment's binding,
 * or, for the non-field actions, finishes a profile update. Each instance is fixed to one action
 * at construction, and `invoke` branches on it. Field actions read the error labels from
 * `fragment.binding` and the messages from string resources. No state is kept between calls, so
 * each call judges only the value it is given.
 */
package com.evdanor.itb.business.ui.setting

import android.view.View
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.MyProfileBinding

/**
 * Action picks the field: 0 name, 2 username, 4 about, anything else email; 1 and 3 close the
 * loading dialog and sync the profile.
 */
class MyProfileInputValidator(private val fragment: MyProfileFragment, val action: Int): ((Any?) -> Unit) {
    /**
     * For the field actions the value must be a CharSequence, or the cast throws
     * ClassCastException. Actions 1 and 3 ignore the value.
     */
    override fun invoke(value: Any?) {
        when(action) {
            0 -> {
                val sequence = value as CharSequence
                // Names must have 2 to 35 characters: a 1-character name reports "at least 2", a
                // 36-character name reports "at most 35", and a 10-character name hides the label.
                if (sequence.isEmpty()) {
                    fragment.binding.tvErrorName.visibility = View.VISIBLE
                    fragment.binding.tvErrorName.setText(R.string.settings_error_required)
                } else if (sequence.length < 2) {
                    fragment.binding.tvErrorName.visibility = View.VISIBLE
                    // The number is the format argument for the resource's placeholder, so the
                    // message and the check must be changed together.
                    fragment.binding.tvErrorName.text = fragment.context.resources.getString(R.string.settings_error_length_at_least, 2)
                } else if (sequence.length > 35) {
                    fragment.binding.tvErrorName.visibility = View.VISIBLE
                    fragment.binding.tvErrorName.text = fragment.context.resources.getString(R.string.settings_error_length_at_most, 35)
                } else {
                    // GONE, unlike INVISIBLE, also frees the label's space in the layout.
                    fragment.binding.tvErrorName.visibility = View.GONE
                }
            }
            1 -> {
                fragment.dismissLoadingDialog()
                fragment.syncProfile()
            }
            2 -> {
                val sequence = value as CharSequence
                // An empty username shows no error; 1 to 5 characters is too short, and over 20 is
                // too long.
                if (sequence.length in 1..5) {
                    fragment.binding.tvErrorUsername.visibility = View.VISIBLE
                    // The message states 6, the first length that passes, while the check rejects
                    // lengths up to 5.
                    fragment.binding.tvErrorUsername.text = fragment.context.resources.getString(R.string.settings_error_length_at_least, 6)
                } else if (sequence.length > 20) {
                    fragment.binding.tvErrorUsername.visibility = View.VISIBLE
                    fragment.binding.tvErrorUsername.text = fragment.context.resources.getString(R.string.settings_error_length_at_most, 20)
                } else {
                    fragment.binding.tvErrorUsername.visibility = View.GONE
                }
            }
            3 -> {
                fragment.dismissLoadingDialog()
                fragment.syncProfile()
            }
            4 -> {
                val sequence = value as CharSequence
                // About has only an upper bound, so empty is accepted.
                if (sequence.length > 30) {
                    fragment.binding.tvErrorAbout.visibility = View.VISIBLE
                    fragment.binding.tvErrorAbout.text = fragment.context.resources.getString(R.string.settings_error_length_at_most, 30)
                } else {
                    fragment.binding.tvErrorAbout.visibility = View.GONE
                }
            }
            else -> {
                // The email field is the fallback for any action number not listed above.
                val sequence = value as CharSequence
                if (sequence.isEmpty()) {
                    fragment.binding.tvErrorEmail.visibility = View.VISIBLE
                    fragment.binding.tvErrorEmail.setText(R.string.settings_error_required)
                } else {
                    val email = sequence.toString()
                    val emailPattern = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+\\s*"
                    // `matches` needs the whole string to fit the pattern, so any extra text
                    // before the local part fails.
                    if (!email.matches(emailPattern.toRegex())) {
                        fragment.binding.tvErrorEmail.visibility = View.VISIBLE
                        fragment.binding.tvErrorEmail.setText(R.string.settings_error_email_illegal)
                    } else {
                        fragment.binding.tvErrorEmail.visibility = View.GONE
                    }
                }
            }
        }
    }

}
