/*
 * Wraps the application context to look up string resources, with or without format arguments, and
 * to show them as long toasts; showResourceToast combines the lookup and the toast.
 */
package com.evdanor.itb.common.utils

import android.content.Context
import android.widget.Toast

class AndroidToaster(val appContext: Context) : Toaster, AnalyticsTracker {
    override fun getString(resId: Int): String {
        return appContext.getString(resId)
    }

    fun getFormattedString(resId: Int, vararg formatArgs: Any?): String {
        return appContext.getString(resId, *formatArgs)
    }

    fun showToast(message: String) {
        Toast.makeText(appContext, message, Toast.LENGTH_LONG).show()
    }

    fun showResourceToast(resId: Int) {
        showToast(getString(resId))
    }
}
