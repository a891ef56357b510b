/*
 * A function that ignores its argument and always returns null.
 */
package com.selrovan.account.publicprofile.mygroups

object NullResultFunction : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
