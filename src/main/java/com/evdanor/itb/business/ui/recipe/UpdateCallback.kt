/*
 * On a successful update result, calls u0 on the fragment through notifyUpdated.
 */
package com.evdanor.itb.business.ui.recipe

import callback.ResultCallback as ResponseCallback

class UpdateCallback(private val fragment: RecipeViewFragment) : ResponseCallback<Long>() {

    fun notifyUpdated(message: String, value: Long) {
        fragment.u0()
    }

    override fun onSuccess(message: String, value: Long?) {
        // The value must be non-null here, because casting null to Number throws.
        notifyUpdated(message, (value as Number).toLong())
    }
}
