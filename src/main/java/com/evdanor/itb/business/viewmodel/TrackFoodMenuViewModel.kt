/*
 * Exposes the current user to the track food menu in two ways: a direct read whose !! throws when
 * no user exists, and LiveData that skips a repeated equal user.
 */
package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.ext.toLiveData
import androidx.lifecycle.distinctUntilChanged

class TrackFoodMenuViewModel(private val userRepository: UserRepository) : ViewModel() {
    val currentUser: User
        get() = userRepository.currentUser()!!

    fun getUserLiveData(): LiveData<User> = userRepository.observeUser().toLiveData().distinctUntilChanged()
}
