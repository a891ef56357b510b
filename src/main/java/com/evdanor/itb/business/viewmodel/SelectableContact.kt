/*
 * Pairs a contact with a Compose selection state that starts unselected, so UI reading it
 * recomposes when it changes.
 */
package com.evdanor.itb.business.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.evdanor.itb.common.entities.ContactUser

class SelectableContact(
    contact: ContactUser
) {
    val contact: ContactUser = contact
    val selected: MutableState<Boolean> = mutableStateOf(false)
}
