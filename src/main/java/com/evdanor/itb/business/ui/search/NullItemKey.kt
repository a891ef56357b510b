/*
 * Key function that returns null for any item it is given.
 */
package com.evdanor.itb.business.ui.search

object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(index: Any?): Nothing? = null
}
