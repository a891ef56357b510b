/*
 * Item function that returns null for any input.
 */
package com.quabetro.spoonacular.favorites

object ReturnNullFunction : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
