/*
 * A function object that ignores its argument and always returns null.
 */
package com.selrovan.compose.widgets.foodrecipes

object NullResultFunction : (Any?) -> Void? {
    override fun invoke(p1: Any?): Void? = null
}
