/*
 * Copies a weight and the step totals for today and the two days before from Health Connect into
 * the tracker repository, with both services injected through Koin. syncUser does anything only
 * when the health client's permission check for the user passes, and then runs the weight sync
 * before the step sync. Steps are saved under now shifted back by the matching number of days,
 * while weight is saved under now.
 */
package com.evdanor.itb.business.repository

import androidx.health.connect.client.records.StepsRecord
import com.evdanor.itb.common.db.entities.User
import com.selrovan.health.HealthConnectRepository
import org.joda.time.DateTime
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.time.LocalDate

object HealthConnectSyncRepository : KoinComponent {
    private val healthClient: HealthConnectRepository by inject()
    private val trackerRepository: TrackerRepository by inject()

    suspend fun syncUser(user: User) {
        if (healthClient.checkPermissionsIfConnected(user)) {
            syncWeight(user)
            syncSteps(user)
        }
    }

    suspend fun syncSteps(user: User) {
        // Each day's records are summed on their own, so a day with no records sums to 0 and is
        // skipped below instead of being saved as zero.
        val today = sumSteps(healthClient.readStepsForDate(LocalDate.now()))
        val yesterday = sumSteps(healthClient.readStepsForDate(LocalDate.now().minusDays(1)))
        val twoDaysAgo = sumSteps(healthClient.readStepsForDate(LocalDate.now().minusDays(2)))

        if (today > 0L) {
            trackerRepository.saveStepsActivity(today, user, DateTime.now())
        }
        if (yesterday > 0L) {
            trackerRepository.saveStepsActivity(yesterday, user, DateTime.now().minusDays(1))
        }
        if (twoDaysAgo > 0L) {
            trackerRepository.saveStepsActivity(twoDaysAgo, user, DateTime.now().minusDays(2))
        }
    }

    suspend fun syncWeight(user: User) {
        // Records from any package whose name contains itrackbites, in any case, are dropped, and
        // only the first remaining record's weight is saved, in pounds; with no such record
        // nothing is saved.
        val weight = healthClient.readWeightRecords()
            .filter { !it.metadata.dataOrigin.packageName.contains("itrackbites", true) }
            .firstOrNull()?.weight

        weight?.let {
            trackerRepository.saveWeightProgress(it.inPounds, user, DateTime.now())
        }
    }

    fun sumSteps(steps: List<StepsRecord>): Long {
        return steps.sumOf { it.count }
    }
}
