/*
 * Holds the user repository and tracker item DAO together as one object.
 */
package com.evdanor.itb.business.repository

import app.db.dao.TrackerItemDao
import com.evdanor.itb.business.repository.UserRepository

class RepositoryDependencies(
    val userRepository: UserRepository,
    val trackerItemDao: TrackerItemDao
) : com.bugsnag.android.internal.dag.d(5)
