/*
 * Resolves one dependency from the Koin container through the worker on each call, with type
 * picking the class: 0 to 3 map to fixed classes and every other value yields the EventBus.
 */
package com.evdanor.itb.business.service

import com.evdanor.itb.business.repository.AuthRepository
import com.evdanor.itb.common.utils.AppPreferences
import org.greenrobot.eventbus.EventBus
import org.koin.core.component.get
import app.db.dao.TrackerItemDao
import com.evdanor.itb.business.repository.UserRepository

class DependencyProvider (private val worker: SyncHealthWorker, private val type: Int) : Function0<Any> {
    override fun invoke(): Any =
        when (type) {
            0 -> worker.get<UserRepository>()
            1 -> worker.get<AuthRepository>()
            2 -> worker.get<AppPreferences>()
            3 -> worker.get<TrackerItemDao>()
            else -> worker.get<EventBus>()
        }
}
