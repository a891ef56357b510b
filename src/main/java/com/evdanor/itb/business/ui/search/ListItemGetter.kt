package com.evdanor.itb.business.ui.search

/**
 * An out-of-range index still throws, because the item is read before null is returned.
 */
class ListItemGetter(private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The item is only read; no content type is assigned.
        items[index]
        return null
    }
}
