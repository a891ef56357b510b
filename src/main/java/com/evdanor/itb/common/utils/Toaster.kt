package com.evdanor.itb.common.utils

/**
 * Resolves string resources for view models without handing them a Context.
 */
interface Toaster {
    fun getString(resId: Int): String
}
