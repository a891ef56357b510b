/*
 * Turns a per-item content-type lambda into a lookup by list index.
 */
package com.selrovan.account.publicprofile.followees

class ItemContentTypeFunction<T>(private val contentType: (T) -> Any?, private val items: List<T>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
