/*
 * Wraps the search fragment's create handler as a no-argument function.
 */
package com.evdanor.itb.business.ui.search

class SearchCreateClickAction(private val fragment: SearchFragment) : () -> Unit {
    override fun invoke() {
        fragment.onCreateClicked()
    }
}
