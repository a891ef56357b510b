/*
 * Maps an index to the content type the given function returns for that list item.
 */
package com.evdanor.itb.business.ui.search

class RestaurantContentTypeMapper(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
