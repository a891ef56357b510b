/*
 * Ignores its single argument, always returns null, and holds no state.
 */
package com.quabetro.spoonacular.search

object NullReturnNoOpFunctionAlt : Function1<Any?, Void?> {
    override fun invoke(p1: Any?): Void? {
        return null
    }
}
