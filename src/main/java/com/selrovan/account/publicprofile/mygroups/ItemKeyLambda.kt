/*
 * Turns an item-to-key function into an index-to-key function over the given list.
 */
package com.selrovan.account.publicprofile.mygroups

class ItemKeyLambda(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = this.key(this.items[index])
}
