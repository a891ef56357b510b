/*
 * Singleton function that ignores its argument and always returns null.
 */
package com.quabetro.spoonacular.search

object NullLambda : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
