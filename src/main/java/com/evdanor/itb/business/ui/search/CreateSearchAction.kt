/*
 * Adapts the fragment's onCreateClicked into a plain () -> Unit callback.
 */
package com.evdanor.itb.business.ui.search

class CreateSearchAction(private val receiver: SearchFragment) : () -> Unit {
    override fun invoke(): kotlin.Unit {
        receiver.onCreateClicked();        return Unit
    }
}
