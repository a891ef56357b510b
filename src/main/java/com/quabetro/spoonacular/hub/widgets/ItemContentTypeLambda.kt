/*
 * Turns a per-item content-type function into an index-based one by reading items[index] and
 * passing that item to contentType.
 */
package com.quabetro.spoonacular.hub.widgets

internal class ItemContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: Array<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
