/*
 * A one-argument function that ignores its input and always returns null.
 */
package com.quabetro.spoonacular.hub.widgets

internal class NullLambda : (Any?) -> Nothing? {
    override fun invoke(value: Any?): Nothing? {
        return null
    }
}
