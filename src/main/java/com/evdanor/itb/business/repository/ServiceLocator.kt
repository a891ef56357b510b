/*
 * Lazily resolves shared app services from Koin in one object; each property is injected on first
 * access.
 */
package com.evdanor.itb.business.repository

import app.analytics2.AnalyticsDispatcher
import api2.ApiClient
import com.evdanor.itb.common.db.DbAccessor
import app.analytics2.AnalyticsEvent
import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Private, so only this file can reach these injected services.
 */
private object ServiceLocator : KoinComponent {
  val dispatcher: AnalyticsDispatcher by inject()
  val dbAccessor: DbAccessor by inject()
  val requestManager: ApiClient by inject()
  val userRepo: UserRepository by inject()
  val eventRepo: AnalyticsEvent by inject()
  val eventBus: EventBus by inject()
}
