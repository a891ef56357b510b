/*
 * Maps a list index to its item's key through the lambda.
 */
package com.selrovan.account.publicprofile.followees

class ItemKeyFunction<T>(private val key: (T) -> Any, private val items: List<T>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
