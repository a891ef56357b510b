/*
 * Fetches the streak info from the API and, when the current length is higher than the stored
 * record, saves it as the new record. Every failure except coroutine cancellation is logged and
 * rethrown as a StreakError chosen by matching text in the error message.
 */
package com.quabetro.streaks.repository

import com.evdanor.itb.common.exception.ErrorHandler
import app.db.dao.CheckDao
import app.db.dao.ProgressDao
import app.db.dao.TrackerItemDao
import di.Logger
import kotlin.coroutines.cancellation.CancellationException

class StreakRepository(
    private val api: StreakApi,
    trackerItemDao: TrackerItemDao,
    progressDao: ProgressDao,
    checksDao: CheckDao
) {

    suspend fun getStreakInfo(): StreakInfo {
        try {
            val streakInfo = api.fetchStreak(1).build()
            // The current streak is saved as the new record only when it beats the stored record;
            // the record that the save answers then stands in the fetched info.
            if (streakInfo.record < streakInfo.streakLength) {
                // Example: a record of 5 and a length of 7 call recordStreak(7), and the fetched
                // info is returned with the saved record. At 7 and 7 nothing is saved, and a
                // failing save reaches the same catch as a failing fetch.
                return streakInfo.copy(record = recordStreak(streakInfo.streakLength).record)
            }
            return streakInfo
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger.logError(e)
            val apiException = ErrorHandler.handleException(e)
            val message = apiException.errorMessage
            val code = apiException.errorCode
            val cause = apiException.cause
            // The phrases are checked in this order, so a message that holds both becomes
            // NoStreak, and any other text becomes ServerError.
            val streakError = when {
                message.contains("No tracking streaks for this user") -> {
                    StreakError.NoStreak(code, message, cause)
                }
                message.contains("User not found") -> {
                    StreakError.NoUser(code, message, cause)
                }
                else -> {
                    StreakError.ServerError(code, message, cause)
                }
            }
            throw streakError
        }
    }

    /**
     * Sends the length with the "record" argument and builds the StreakInfo from the response; it
     * makes no comparison itself, so the caller decides when a record is due.
     */
    suspend fun recordStreak(length: Int): StreakInfo {
        val response = api.trackStreak("record", length)
        return response.build()
    }
}
