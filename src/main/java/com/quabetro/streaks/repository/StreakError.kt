/*
 * Defines the closed set of failures the streak repository can report: no streak, no user, or a
 * server error. Each case carries a code, a message and an optional cause, which it hands to
 * ApiException.
 */
package com.quabetro.streaks.repository

import com.evdanor.itb.common.exception.ApiException

/**
 * Being sealed lets a when over StreakError be exhaustive without an else branch.
 */
sealed class StreakError(
    errorCode: Int,
    errorMessage: String,
    cause: Throwable? = null
) : ApiException(
    errorCode,
    errorMessage,
    cause
) {
    data class NoStreak(
        val errorCode: Int,
        val errorMessage: String,
        override val cause: Throwable? = null
    ) : StreakError(errorCode, errorMessage, cause)

    data class NoUser(
        val errorCode: Int,
        val errorMessage: String,
        override val cause: Throwable? = null
    ) : StreakError(errorCode, errorMessage)

    data class ServerError(
        val errorCode: Int,
        val errorMessage: String,
        override val cause: Throwable? = null
    ) : StreakError(errorCode, errorMessage)
}
