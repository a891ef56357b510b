package com.evdanor.itb.common.utils

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import events.DropReason
import io.reactivex.internal.operators.observable.z0_2
import persistence.LocalEventStore
import reactive.OnSingleSubscribe
import reactive.OnStreamSubscribe
import reactive.SingleResultEmitter
import reactive.StreamEmitter
import scheduling.EventUploader
import synchronization.GuardedBlock
import transport.TransportInfo

/**
 * Three constructors fill the same four fields with different types. The TransferObserver forms
 * serve the two subscribe methods, and the EventUploader form serves execute. Calling a method
 * that does not match the constructor fails on the casts.
 */
@Suppress("UNCHECKED_CAST")
class UploadRetrier :
    OnStreamSubscribe<String>,
    OnSingleSubscribe<String>,
    GuardedBlock<Any?> {

    @JvmField
    val ids: Any

    @JvmField
    val delayMs: Long

    @JvmField
    val owner: Any

    @JvmField
    val payload: Any

    constructor(observer: TransferObserver, startTime: Long, uploader: FileUploader, remotePath: String) {
        ids = observer
        delayMs = startTime
        owner = uploader
        payload = remotePath
    }

    /**
     * This stores the same values as the first constructor; only the parameter order differs.
     */
    constructor(observer: TransferObserver, uploader: FileUploader, startTime: Long, remotePath: String) {
        ids = observer
        owner = uploader
        delayMs = startTime
        payload = remotePath
    }

    /**
     * ids holds the uploader, owner holds the events, payload holds the TransportInfo, and delayMs
     * holds the backoff.
     */
    constructor(uploader: EventUploader, events: Iterable<*>, transportInfo: TransportInfo, backoffMs: Long) {
        ids = uploader
        owner = events
        payload = transportInfo
        delayMs = backoffMs
    }

    override fun subscribe(emitter: StreamEmitter<String>) {
        val observer = ids as TransferObserver
        val uploader = owner as FileUploader
        val remotePath = payload as String
        val startTime = delayMs
        val createEmitter = emitter as z0_2<String>
        observer.setTransferListener(
            TransferProgressListener(
                uploader,
                createEmitter,
                observer,
                startTime,
                remotePath
            )
        )
    }

    override fun subscribe(emitter: SingleResultEmitter<String>) {
        val observer = ids as TransferObserver
        val uploader = owner as FileUploader
        val remotePath = payload as String
        val startTime = delayMs
        val singleEmitter = emitter as io.reactivex.internal.operators.single.a_2<String>
        observer.setTransferListener(
            SingleTransferListener(
                singleEmitter,
                observer,
                startTime,
                uploader,
                remotePath
            )
        )
    }

    override fun execute(): Any? {
        val uploader = ids as EventUploader
        val eventStore = uploader.eventStore as LocalEventStore
        val events = owner as Iterable<*>
        // An empty batch skips the database work but still sets the next request time.
        if (events.iterator().hasNext()) {
            val query =
                "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + LocalEventStore.toIdList(events)
            val database: SQLiteDatabase = eventStore.getDatabase()
            // The increment, count and delete share one transaction. The drop counts therefore
            // match the deleted rows, and if any step throws, everything rolls back.
            database.beginTransaction()
            try {
                database
                    .compileStatement(query)
                    .execute()

                // Rows are counted per transport before the delete, while those rows still exist.
                val cursor: Cursor = database
                    .rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name",
                        null
                    )
                cursor.use {
                    while (it.moveToNext()) {
                        val count = it.getInt(0)
                        val transportName = it.getString(1)
                        eventStore.recordDroppedEvents(
                            count,
                            DropReason.MAX_RETRIES_REACHED,
                            transportName
                        )
                    }
                }

                database
                    .compileStatement("DELETE FROM events WHERE num_attempts >= 16")
                    .execute()

                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
        // The next request time is now plus the backoff. For example, 1000 + 30000 gives 31000.
        val nextRequestTime = uploader.clock.getTime() + delayMs
        val transportInfo = payload as TransportInfo
        eventStore.runInTransaction(
            androidx.media3.exoplayer.upstream.experimental.a_2(nextRequestTime, transportInfo)
        )
        return null
    }
}
