/*
 * Maps a list index to the content type of the item there; an index outside the list throws.
 */
package com.selrovan.account.publicprofile

internal class ContentTypeItemLookup(
    private val contentType: (value: Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return contentType(items[p1])
    }
}
