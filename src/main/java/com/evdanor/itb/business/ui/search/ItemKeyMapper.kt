/*
 * Maps a list index to the key the given function computes for that item.
 */
package com.evdanor.itb.business.ui.search

class ItemKeyMapper(
    private val key: (Any?) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
