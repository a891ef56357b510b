/*
 * A single shared function that takes any argument and always returns null.
 */
package com.evdanor.itb.business.ui.search

object NullResultLambda : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
