package com.evdanor.itb.business.ui.community

/**
 * Reads the item at the given index; the resulting content type is always null.
 */
class ListItemGetter(private val items: List<*>): Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // The lookup still throws IndexOutOfBoundsException for a bad index, even though its value
        // is discarded.
        items[index]
        return null
    }
}
