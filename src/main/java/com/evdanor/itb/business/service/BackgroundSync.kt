package com.evdanor.itb.business.service

import android.content.Context
import com.evdanor.itb.business.repository.SyncScheduler
import com.evdanor.itb.common.utils.AppPreferences
import org.koin.core.context.GlobalContext

/**
 * Hands the sync to WorkManager (SyncScheduler's sync, as a known user's log-in schedules it) and
 * notes the request, so SyncInitService asks once.
 */
fun enqueueBackgroundSync(context: Context) {
    SyncScheduler.scheduleSync(context.applicationContext)
    GlobalContext.get().get<AppPreferences>().setFlag(AppPreferences.PREFS_BACKGROUND_SYNC_REQUESTED, true)
}
