/*
 * Maps a list index to a content type by applying contentType to that item.
 */
package com.quabetro.spoonacular.search

class ContentTypeByIndex(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        return contentType(items[p1])
    }
}
