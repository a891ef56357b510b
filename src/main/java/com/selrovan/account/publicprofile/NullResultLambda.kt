/*
 * Function object that ignores its argument and always returns null.
 */
package com.selrovan.account.publicprofile

internal object NullResultLambda : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
