/*
 * Ignores its argument and always returns null, typed Nothing?.
 */
package com.selrovan.account.publicprofile.followees

internal object NullReturningFunction : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
