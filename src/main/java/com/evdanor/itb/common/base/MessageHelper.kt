package com.evdanor.itb.common.base

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * A screen's messages: written from its callers (RecipeViewFragment's add and remove results).
 */
class MessageHelper(private val fragment: Fragment) {

    fun showMessage(@StringRes res: Int, duration: Int) {
        fragment.context?.let { Toast.makeText(it, res, duration).show() }
    }
}
