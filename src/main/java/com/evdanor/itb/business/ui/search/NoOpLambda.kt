/*
 * Shared function that ignores its argument and always returns null.
 */
package com.evdanor.itb.business.ui.search

object NoOpLambda : (Any?) -> Nothing? {
    override fun invoke(p1: Any?) = null
}
