package com.evdanor.itb.common.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Hides the soft keyboard of the window that holds [view]. */
class KeyboardHelper(private val view: View) {
    fun hideKeyboard() {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
        view.findFocus()?.clearFocus()
    }
}
