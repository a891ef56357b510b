// Stand-in for the device's Health Connect provider (the host's health data store and its
// permission grants), which no machine here runs. The app's HealthConnectRepository uses it in
// place of HealthConnectClient.getOrCreate when the "health.connect.client" system property names
// this class. Records live in memory for the process (the host's store), written by insertRecords;
// readRecords returns those of the asked type inside the asked time range. Granted permissions are
// the host's runtime permission state of the app (Context.checkSelfPermission), as on Android 14+.
package stubs.health

import android.content.Context
import android.content.pm.PackageManager
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import androidx.health.connect.client.aggregate.AggregationResult
import androidx.health.connect.client.aggregate.AggregationResultGroupedByDuration
import androidx.health.connect.client.aggregate.AggregationResultGroupedByPeriod
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.request.AggregateGroupByDurationRequest
import androidx.health.connect.client.request.AggregateGroupByPeriodRequest
import androidx.health.connect.client.request.AggregateRequest
import androidx.health.connect.client.request.ChangesTokenRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.response.ChangesResponse
import androidx.health.connect.client.response.InsertRecordsResponse
import androidx.health.connect.client.response.ReadRecordResponse
import androidx.health.connect.client.response.ReadRecordsResponse
import androidx.health.connect.client.time.TimeRangeFilter
import java.time.Instant
import java.util.UUID
import kotlin.reflect.KClass

class HostHealthConnect(private val context: Context) : HealthConnectClient, PermissionController {

    companion object {
        /** The host's store, shared by every client of the process. */
        private val store = LinkedHashMap<String, Record>()
    }

    override val permissionController: PermissionController get() = this

    override suspend fun getGrantedPermissions(): Set<String> =
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions.orEmpty()
            .filter { it.startsWith("android.permission.health.") }
            .filter { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
            .toSet()

    override suspend fun insertRecords(records: List<Record>): InsertRecordsResponse {
        val ids = records.map { record ->
            val id = UUID.randomUUID().toString()
            synchronized(store) { store[id] = record }
            id
        }
        return InsertRecordsResponse(ids)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun <T : Record> readRecords(request: ReadRecordsRequest<T>): ReadRecordsResponse<T> {
        val found = synchronized(store) { store.values.toList() }
            .filter { request.recordType.isInstance(it) && inRange(it, request.timeRangeFilter) }
            .sortedBy { timeOf(it) }
        return ReadRecordsResponse(found as List<T>, null)
    }

    private fun timeOf(record: Record): Instant = when (record) {
        is WeightRecord -> record.time
        is StepsRecord -> record.startTime
        else -> Instant.EPOCH
    }

    private fun inRange(record: Record, filter: TimeRangeFilter): Boolean {
        val time = timeOf(record)
        return (filter.startTime == null || !time.isBefore(filter.startTime))
            && (filter.endTime == null || time.isBefore(filter.endTime))
    }

    private fun unsupported(): Nothing = throw UnsupportedOperationException("Not held by the Health Connect stand-in")

    override suspend fun updateRecords(records: List<Record>) = unsupported()
    override suspend fun deleteRecords(recordType: KClass<out Record>, recordIdsList: List<String>, clientRecordIdsList: List<String>) = unsupported()
    override suspend fun deleteRecords(recordType: KClass<out Record>, timeRangeFilter: TimeRangeFilter) = unsupported()
    override suspend fun <T : Record> readRecord(recordType: KClass<T>, recordId: String): ReadRecordResponse<T> = unsupported()
    override suspend fun aggregate(request: AggregateRequest): AggregationResult = unsupported()
    override suspend fun aggregateGroupByDuration(request: AggregateGroupByDurationRequest): List<AggregationResultGroupedByDuration> = unsupported()
    override suspend fun aggregateGroupByPeriod(request: AggregateGroupByPeriodRequest): List<AggregationResultGroupedByPeriod> = unsupported()
    override suspend fun getChangesToken(request: ChangesTokenRequest): String = unsupported()
    override suspend fun getChanges(changesToken: String): ChangesResponse = unsupported()
    override suspend fun revokeAllPermissions() = unsupported()
}
