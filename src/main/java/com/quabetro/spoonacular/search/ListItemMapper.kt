package com.quabetro.spoonacular.search

/**
 * Mapper that projects elements of an [items] list through the supplied [contentType] function and returns
 * the mapped value at the requested index. Used as the contentType function for list-based items.
 */
internal class ListItemMapper(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    /**
     * contentType gets the element, not the index. An index outside items throws
     * IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
