/*
 * Adapts a one-argument call to a log export callback: kind 0 reports success with the argument as
 * a string, and any other kind reports the argument's throwable as a 400 ApiException.
 */
package com.evdanor.itb.business.ui.setting

import com.evdanor.itb.business.ui.progress.LogExportCallback
import com.evdanor.itb.common.exception.ApiException

class ResultCallbackAdapter(
    val callback: LogExportCallback,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> callback.onSuccess("Success", p1 as String?)
            else -> {
                val err = p1 as Throwable
                callback.onFailure(ApiException(400, err.getLocalizedMessage()))
            }
        }
        return Unit
    }
}
