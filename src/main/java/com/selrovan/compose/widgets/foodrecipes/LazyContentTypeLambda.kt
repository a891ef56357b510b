package com.selrovan.compose.widgets.foodrecipes

// Maps a lazy-list index to the content type of the item at that index.
class LazyContentTypeLambda<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {

    /**
     * The index must lie within items, or items[p1] throws IndexOutOfBoundsException.
     */
    override fun invoke(p1: Int): Any? {
        return contentType.invoke(items[p1])
    }
}
