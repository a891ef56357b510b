/*
 * For type 0, logs whether the current user is null and stores the given user on the repository;
 * otherwise reloads the current user by id and maps it with CallbackDispatcher.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.db.entities.User
import logging.Logger
import kotlin.Unit

class UserWeightSyncFunction(
    val repo: UserRepository,
    val user: User,
    val type: Int,
) : Function1<User?, Any> {

    override fun invoke(currentUser: User?): Any = when (type) {
        0 -> {
            Logger.e("Sync user weight: User is null: ${currentUser == null}")
            repo.user = user
            Unit
        }

        else -> {
            // A null currentUser throws here.
            repo.userDao.getUserById(currentUser!!.id)
                .map(CallbackDispatcher(1, currentUser, user))
        }
    }
}
