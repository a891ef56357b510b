/*
 * Maps a list index to the content type the given function assigns to that item.
 */
package com.evdanor.itb.business.ui.search

class BeerContentTypeMapper(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
