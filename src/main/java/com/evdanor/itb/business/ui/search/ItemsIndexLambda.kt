/*
 * Reads the element at index, throwing if it is out of range, then returns null.
 */
package com.evdanor.itb.business.ui.search

class ItemsIndexLambda(
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val items = items
        items[index]
        return null
    }
}
