/*
 * Returns null as the content type, but the indexing still throws for an index outside the list.
 */
package com.evdanor.itb.business.ui.search

class NullContentTypeMapper(private val items: List<Any>) : (Int) -> Nothing? {
    override fun invoke(index: Int): Nothing? {
        items[index]
        return null
    }
}
