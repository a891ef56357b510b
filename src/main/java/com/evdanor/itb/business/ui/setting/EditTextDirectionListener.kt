/*
 * Applies one of two reactions to an EditText, picked by kind: kind 0 receives the current text
 * and sets direction and gravity from whether it is empty, while any other kind receives a Boolean
 * that shows or hides the cursor.
 */
package com.evdanor.itb.business.ui.setting

import android.view.Gravity
import android.view.View
import android.widget.EditText

class EditTextDirectionListener(private val editText: EditText, private val kind: Int) : (Any) -> Any {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> with(p1 as CharSequence) {
                if (isEmpty()) {
                    editText.setTextDirection(
                        View.TEXT_DIRECTION_RTL
                    )
                    editText.gravity = Gravity.START
                } else {
                    editText.setTextDirection(
                        View.TEXT_DIRECTION_LTR
                    )
                    editText.gravity = Gravity.END
                }
            }
            else -> with(p1 as Boolean) {
                if (this) {
                    // The caret goes to the end of the existing text before the cursor is shown.
                    editText.also { it.setSelection(it.length()) }
                }
                editText.isCursorVisible = this
            }
        }
    }
}
