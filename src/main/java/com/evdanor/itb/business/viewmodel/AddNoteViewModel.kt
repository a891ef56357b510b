/*
 * Exposes a user repository and a tracker repository as public properties; the class adds no state
 * or behaviour of its own.
 */
package com.evdanor.itb.business.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import com.evdanor.itb.business.repository.TrackerRepository
import com.evdanor.itb.business.repository.UserRepository

@StabilityInferred(parameters = 0)
class AddNoteViewModel (
    val userRepository: UserRepository,
    val trackerRepository: TrackerRepository,
) : ViewModel()
