/*
 * Reads step and weight records from Health Connect, checks the SDK status and granted
 * permissions, and keeps sync timestamps in app preferences. The client is created lazily, either
 * by reflection from a system property or by the default factory. sdkStatus reports the SDK as
 * available whenever that property is set. Both read methods page through results inside
 * runHealthRequest, so a caught failure returns whatever was gathered so far and skips the
 * timestamp writes.
 */
package com.selrovan.health

import android.content.Context
import android.os.RemoteException
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.utils.AppPreferences
import java.io.IOException
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

class HealthConnectRepository(
    val context: Context,
    private val preferenceUtil: AppPreferences
) {

    private val healthConnectClient by lazy {
        // The "health.connect.client" system property names a stand-in for the host's provider.
        System.getProperty("health.connect.client")
            ?.let { Class.forName(it).getConstructor(Context::class.java).newInstance(context) as HealthConnectClient }
            ?: HealthConnectClient.getOrCreate(context)
    }

    private fun sdkStatus(): Int =
        if (System.getProperty("health.connect.client") != null) HealthConnectClient.SDK_AVAILABLE
        else HealthConnectClient.getSdkStatus(context)

    fun getLastWeightSyncTime(): Instant {
        // readWeightRecords treats an epoch-zero result as meaning no earlier weight sync.
        return Instant.ofEpochMilli(preferenceUtil.getTimestamp("HealthWeightPref"))
    }

    fun getLastSyncTime(): Instant {
        return Instant.ofEpochMilli(preferenceUtil.getTimestamp("HealthLastSyncPref"))
    }


    suspend fun hasAllPermissions() : Boolean {
    return (healthConnectClient.permissionController
        .getGrantedPermissions()
        .containsAll(requiredPermissions))
    }

    suspend fun checkPermissionsIfConnected(user: User): Boolean {
        // The conditions short-circuit, so the permission query runs only for a connected user
        // with an available SDK.
        return if (user.isConnectedHealthKit &&
            sdkStatus() != HealthConnectClient.SDK_UNAVAILABLE &&
            isSdkAvailable()
        ) {
            hasAllPermissions()
        } else {
            false
        }
    }

    fun isSdkAvailable(): Boolean {
        return sdkStatus() == HealthConnectClient.SDK_AVAILABLE
    }

    suspend fun readStepsForDate(date: LocalDate): List<StepsRecord>{
        val startTime = date.atStartOfDay(ZoneId.systemDefault()).toInstant()
        // LocalTime.MAX is 23:59:59.999999999, so the range covers the whole local day up to its
        // last nanosecond.
        val endTime = date.atTime(LocalTime.MAX).atZone(ZoneId.systemDefault()).toInstant()

        val allRecords = mutableListOf<StepsRecord>()
        runHealthRequest {
        val timeRangeFilter = TimeRangeFilter.between(startTime, endTime)
            // Keeps requesting while the response returns a page token, and all pages are
            // collected into the one list.
            var pageToken: String? = null
            do {
                val request = ReadRecordsRequest(
                    recordType = StepsRecord::class,
                    timeRangeFilter = timeRangeFilter,
                    pageToken = pageToken
                )
                val response = healthConnectClient.readRecords(request)
                allRecords.addAll(response.records)
                pageToken = response.pageToken
            } while (pageToken != null)

            // This runs only after every page was read, so a caught failure leaves the last sync
            // time unchanged.
            preferenceUtil.putTimestamp(Instant.now().toEpochMilli(), "HealthLastSyncPref")
        }
        return allRecords
    }

    suspend fun readWeightRecords(): List<WeightRecord>{
        val start = getLastWeightSyncTime()
        val end = Instant.now()
        // On the first sync the window starts at midnight today. For example, a call at 15:20
        // reads from 00:00. The value is stored and read back, so it goes through the same
        // millisecond round trip as later calls.
        val startTime = if (start == Instant.ofEpochMilli(0)) {
            val localTime = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS).toInstant().toEpochMilli()
            preferenceUtil.putTimestamp(localTime, "HealthWeightPref")
            getLastWeightSyncTime()
        } else {
            start
        }

        val allRecords = mutableListOf<WeightRecord>()
        runHealthRequest {
            val timeRangeFilter = TimeRangeFilter.between(startTime, end)
            var pageToken: String? = null
            do {
                val request = ReadRecordsRequest(
                    recordType = WeightRecord::class,
                    timeRangeFilter = timeRangeFilter,
                    pageToken = pageToken,
                )
                val response = healthConnectClient.readRecords(request)
                allRecords.addAll(response.records)
                pageToken = response.pageToken
            } while (pageToken != null)

            // The next call starts at this end, which was captured before the read, so consecutive
            // windows meet without a gap.
            preferenceUtil.putTimestamp(end.toEpochMilli(), "HealthWeightPref")
            preferenceUtil.putTimestamp(Instant.now().toEpochMilli(), "HealthLastSyncPref")
        }

        return allRecords
    }

    companion object {
        /**
         * Read access to exercise sessions is required along with weights and steps, although
         * nothing here reads sessions.
         */
        val requiredPermissions: Set<String> = setOf(
            HealthPermission.getReadPermission(WeightRecord::class),
            HealthPermission.getReadPermission(StepsRecord::class),
            HealthPermission.getReadPermission(ExerciseSessionRecord::class),
        )

    }

    // Runs a Health Connect call and reports the expected failures instead of rethrowing them.
    suspend fun runHealthRequest(block: suspend () -> Unit) {
        // Only these four exception types are reported and swallowed; any other type propagates to
        // the caller.
        try {
            block()
        } catch (e: RemoteException) {
            com.bugsnag.android.Bugsnag.notify(e)
        } catch (e: SecurityException) {
            com.bugsnag.android.Bugsnag.notify(e)
        } catch (e: IOException) {
            com.bugsnag.android.Bugsnag.notify(e)
        } catch (e: IllegalStateException) {
            com.bugsnag.android.Bugsnag.notify(e)
        }
    }
}
