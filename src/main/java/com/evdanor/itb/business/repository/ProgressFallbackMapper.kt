package com.evdanor.itb.business.repository

import com.evdanor.itb.common.db.entities.Progress
import com.evdanor.itb.common.db.entities.User
import di.Logger2
import io.reactivex.Single
import org.joda.time.DateTime

class ProgressFallbackMapper(
    private val date: DateTime,
    private val user: User
) : Function1<Throwable, Single<Progress>> {
    /**
     * Any error is replaced, not only a missing record. The error itself is logged.
     */
    override fun invoke(e: Throwable): Single<Progress> {
        Logger2.log("Recent Progress load error: %s", e.toString())
        Logger2.log("No Recent Progress data for :%s", date.toString("yyyy-MM-dd"))
        return Single.just(Progress.createProgressForWeight(date, user))
    }
}
