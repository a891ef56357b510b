// UploadRetrier's third form (UploadRetrier.kt): the batch clean-up step of the datatransport
// library's event uploader (EventUploader, LocalEventStore, TransportInfo, DropReason, GuardedBlock,
// androidx.media3.exoplayer.upstream.experimental.a_2), whose members the served library keeps
// private; nothing in the app builds this form. Not compiled (sources-out.txt).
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

// class UploadRetrier : ..., GuardedBlock<Any?> {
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
