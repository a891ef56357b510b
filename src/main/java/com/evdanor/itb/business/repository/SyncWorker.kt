/*
 * Background WorkManager job that runs the sync on the IO dispatcher, with its collaborators
 * injected from the global Koin context. performSync2 receives the worker itself, so it and
 * callbacks such as RepositoryCallback's kind 8 can reach the injected fields.
 */
package com.evdanor.itb.business.repository

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import api2.ApiClient
import com.evdanor.itb.common.db.DbAccessor
import app.analytics2.AnalyticsDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.greenrobot.eventbus.EventBus

class SyncWorker(context: Context, workerParams: WorkerParameters) :
  CoroutineWorker(context, workerParams), KoinComponent {

  /**
   * inject() below resolves against the global Koin context.
   */
  override fun getKoin(): Koin = GlobalContext.get()

  val eventBus by inject<AnalyticsDispatcher>()
  val database by inject<DbAccessor>()
  val mealPlanApi by inject<ApiClient>()
  /**
   * Without by, this field holds the Lazy itself, so callers read .value.
   */
  val trackerRepository = inject<UserRepository>()
  val progressRepository by inject<InitSyncTracker>()
  val dataStore = inject<EventBus>()

  /**
   * Prints the stack trace of any uncaught coroutine exception in this work's context.
   */
  private val exceptionHandler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }

  /**
   * Runs the upload (performSync2) on the IO dispatcher.
   */
  override suspend fun doWork(): Result = withContext(Dispatchers.IO + exceptionHandler) {
    performSync2(this@SyncWorker)
  }

}
