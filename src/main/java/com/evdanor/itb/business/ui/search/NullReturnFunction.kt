/*
 * A shared one-argument function that ignores its input and returns null.
 */
package com.evdanor.itb.business.ui.search

object NullReturnFunction : Function1<Any?, Nothing?> {
    override fun invoke(p1: Any?): Nothing? = null
}
