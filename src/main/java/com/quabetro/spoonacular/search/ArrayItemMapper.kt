package com.quabetro.spoonacular.search

/**
 * Mapper that projects elements of an [items] array through the supplied [contentType] function and returns
 * the mapped value at the requested index. Used as the contentType function for array-based items.
 */
internal class ArrayItemMapper(
    private val contentType: Function1<Any?, Any?>,
    private val items: Array<Any?>,
) : Function1<Int, Any?> {
    /**
     * contentType gets the element, not the index. An index outside items throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
