/*
 * Turns a content-type lambda that works on items into a lookup by index over a fixed list; an
 * index outside the list throws.
 */
package com.quabetro.spoonacular.favorites

class ItemContentTypeFunction(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
