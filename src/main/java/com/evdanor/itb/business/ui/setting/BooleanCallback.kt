/*
 * Casts a successful callback's result to Boolean; a null or non-Boolean result throws.
 */
package com.evdanor.itb.business.ui.setting

import callback.ResultCallback

class BooleanCallback : ResultCallback<Any>() {

    override fun onSuccess(message: String, result: Any?) {
        val value = result as Boolean
    }
}
