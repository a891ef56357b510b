/*
 * Dismisses the given ExportLogsFragment when the API call succeeds; the type, message and result
 * never change that outcome.
 */
package com.evdanor.itb.business.ui.setting

import app.profile.ApiCallback

class DismissingCallback(
    val fragment: ExportLogsFragment,
    val type: Int
) : ApiCallback<Boolean>() {
    override fun onSuccess(message: String?, result: Boolean) {
        when (type) {
            0 -> fragment.dismiss()
            else -> fragment.dismiss()
        }
    }
}
