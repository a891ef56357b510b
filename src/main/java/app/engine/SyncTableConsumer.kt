package app.engine

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.evdanor.itb.business.service.SyncInitWorker
import com.evdanor.itb.common.db.entities.SyncData

/**
 * [kind] 1: queues the first sync of one table, a SyncInitWorker run with the table's name once
 * the network is up (the first sync of a user who has never synced, table by table).
 */
class SyncTableConsumer(private val context: Context, private val kind: Int) :
    (SyncData.InitSyncTables) -> Unit {
    override fun invoke(table: SyncData.InitSyncTables) {
        when (kind) {
            1 -> WorkManager.getInstance(context).enqueue(
                OneTimeWorkRequest.Builder(SyncInitWorker::class.java)
                    .setConstraints(
                        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                    )
                    .setInputData(workDataOf("tableName" to table.tableName))
                    .build()
            )
            else -> error("No SyncTableConsumer body for $kind")
        }
    }
}
