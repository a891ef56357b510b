/*
 * Pushes values from boolean flows into InvitePhoneContactFragment's views, with ObserverType
 * choosing how a value is applied. EMPTY_STATE drives the invite layout's visibility, and
 * SCROLL_STATE hides or restores the description and search bar. binding is read with !!, so an
 * emission while it is null throws.
 */
package com.evdanor.itb.business.ui.community

import kotlinx.coroutines.flow.FlowCollector
import views.hide
import views.setGone
import views.show

/**
 * Collects boolean flows of InvitePhoneContactFragment and updates its views.
 */
class InvitePhoneContactObserver(
    private val fragment: InvitePhoneContactFragment,
    private val observerType: ObserverType
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        when (observerType) {
            ObserverType.EMPTY_STATE -> {
                fragment.binding!!.flInviteLayout.setGone(value)
            }

            ObserverType.SCROLL_STATE -> {
                if (value) {
                    with(fragment.binding!!) {
                        tvDescription.hide()
                        flSearchBar.hide()
                    }
                } else if (fragment.viewModel.groupedContacts.value.isNotEmpty()) {
                    with(fragment.binding!!) {
                        tvDescription.show()
                        flSearchBar.show()
                    }
                }
            }
        }
    }

    enum class ObserverType {
        EMPTY_STATE,
        SCROLL_STATE
    }
}
