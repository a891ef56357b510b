/*
 * Accepts any argument and returns null without doing anything else.
 */
package com.quabetro.spoonacular.search

object VoidReturnNoOpFunction : Function1<Any?, Void?> {
    override fun invoke(p1: Any?): Void? {
        return null
    }
}
