package com.evdanor.itb.business.ui.search

// Reads the item at the index but yields no content type.
class ItemAtIndexLookup(private val items: List<Any>) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        // An index outside 0 until items.size throws IndexOutOfBoundsException, even though the
        // value is discarded.
        items[p1]
        return null
    }
}
