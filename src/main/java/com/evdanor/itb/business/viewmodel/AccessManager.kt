package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.db.entities.User

/** Makes a refreshed user (its Pro access) the signed-in user that the app's screens read. */
class AccessManager(private val userRepository: UserRepository) {
    fun update(user: User?) {
        user?.let { userRepository.setUser(it) }
    }
}
