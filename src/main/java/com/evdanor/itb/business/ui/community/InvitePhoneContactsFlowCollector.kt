/*
 * Forwards every emission of the view model's groupedContacts flow to ContactsCollector and
 * suspends until its coroutine is cancelled.
 */
package com.evdanor.itb.business.ui.community

import kotlinx.coroutines.CoroutineScope

class InvitePhoneContactsFlowCollector(
    private val fragment: InvitePhoneContactFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.groupedContacts.collect(ContactsCollector(fragment, 1))
    }
}
