/*
 * Handles the keyboard action key in the profile form: kind 0 moves focus forward, and other kinds
 * end editing.
 */
package com.evdanor.itb.business.ui.setting

import android.view.KeyEvent
import android.widget.TextView

class MyProfileEditorActionListener(
    @JvmField val fragment: MyProfileFragment,
    @JvmField val kind: Int
) : TextView.OnEditorActionListener {
    
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return when (kind) {
            0 -> {
                // A disabled username field is skipped, sending focus on to the about field.
                if (this.fragment.binding.etUsername.isEnabled) {
                    this.fragment.binding.etUsername.requestFocus()
                } else {
                    this.fragment.binding.etAbout.requestFocus()
                }
                // Returning true consumes the action.
                true
            }

            else -> {
                this.fragment.clearInputFocus();
                this.fragment.hideKeyboard();
                true
            }
        }
    }
}
