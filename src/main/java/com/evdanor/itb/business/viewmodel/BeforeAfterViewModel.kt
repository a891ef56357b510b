/*
 * Implements SharingHandler by forwarding each of its calls to the sharingHandler passed in, which
 * also stays readable as a property.
 */
package com.evdanor.itb.business.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import com.evdanor.itb.business.repository.UserRepository
import community.SharingHandler

@StabilityInferred(parameters = 0)
class BeforeAfterViewModel(
    userRepo: UserRepository,
    val sharingHandler: SharingHandler,
) : ViewModel(), SharingHandler by sharingHandler
