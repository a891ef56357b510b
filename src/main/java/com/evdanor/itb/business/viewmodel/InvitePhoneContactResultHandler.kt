/*
 * Handles a contact-loading result according to kind: kind 0 treats the value as a contact list,
 * and any other kind treats it as a throwable and logs it. Both branches end in loadInvitedList
 * with an empty first argument.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.entities.ContactUser
import kotlin.Unit

class InvitePhoneContactResultHandler(
    val viewModel: InvitePhoneContactViewModel,
    val kind: Int,
) : Function1<Object?, Unit> {
    override fun invoke(value: Object?) {
        when (kind) {
            0 -> {
                // A null list becomes an empty one through orEmpty, so loadInvitedList receives a
                // non-null list here as well.
                val result = value as List<ContactUser>?
                viewModel.loadInvitedList("", result.orEmpty())
            }
            else -> {
                // Loading failed: publish an empty list instead
                val error = value as Throwable
                logging.Logger2.log(error)
                val result = emptyList<ContactUser>()
                viewModel.loadInvitedList("", result)
            }
        }
    }
}
