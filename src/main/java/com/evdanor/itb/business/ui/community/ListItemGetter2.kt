package com.evdanor.itb.business.ui.community

// Reads the item at the given index and gives no content type for it.
class ListItemGetter2(private val items: List<*>) : (Int) -> Any? {
    override fun invoke(position: Int): Any? {
        // A position outside the list throws here. Any valid position yields null.
        items[position]
        return null
    }
}
