/*
 * Sends one batch of events, given as the eventTags string with its startId and endId, to
 * amplitude.uploadUrl as a POST with form fields and acts on the reply. It reads apiKey,
 * httpClient, dbHelper and workerThread from the shared FragmentCompanion3, and it writes
 * uploadBackoff, backoffBatchSize and the uploadInProgress flag. A body of exactly "success"
 * queues an UploadAction for the same id range on workerThread. When response.e is 413 it shrinks
 * the batch size and queues a ClientConfigurator. Every other outcome, including each caught
 * failure, clears uploadInProgress and ends.
 */
package upload

import actions.UploadAction
import hashing.ChecksumDigest
import java.io.UnsupportedEncodingException
import okhttp3.q0_2
import okhttp3.r0_2
import okhttp3.x_2
import okhttp3.y_2

/**
 * Upload task that handles making event upload requests
 */
internal class EventUploadTask(
    private val amplitude: FragmentCompanion3,
    private val eventTags: String,
    private val startId: Long,
    private val endId: Long,
) : Runnable {

    override fun run() {
        // Every exit from run clears this flag first, except the return after UploadAction is
        // posted.
        val inProgress = amplitude.uploadInProgress
        var checksum = ""
        // Taken once, so the checksum input and the upload_time field hold the same millisecond
        // value.
        val uploadTime = "" + System.currentTimeMillis()

        try {
            // The checksum input is the literal "2", matching the v field, followed by apiKey,
            // eventTags and uploadTime, joined with no separators.
            val data = "2" + amplitude.apiKey + eventTags + uploadTime
            val bytes = ChecksumDigest().digest(data.toByteArray())

            val hexArray = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
            val hexChars = CharArray(bytes.size * 2)
            for (j in bytes.indices) {
                // Each byte becomes two lowercase hex digits, high nibble first: byte -85 masks to
                // 171, which gives hexArray[10] 'a' and then hexArray[11] 'b'.
                val v = bytes[j].toInt() and 0xFF
                hexChars[j * 2] = hexArray[v ushr 4]
                hexChars[j * 2 + 1] = hexArray[v and 0x0F]
            }

            checksum = String(hexChars)
        } catch (e: UnsupportedEncodingException) {
            BillingViewModel.getInstance().logError("Failed to compute checksum for upload request", e)
        }

        // The form is still built and sent if the checksum step threw
        // UnsupportedEncodingException, and checksum then keeps its initial value.
        val formBuilder = x_2()
        formBuilder.a("v", "2")
        formBuilder.a("client", amplitude.apiKey)
        formBuilder.a("e", eventTags)
        formBuilder.a("upload_time", uploadTime)
        formBuilder.a("checksum", checksum)

        val body = y_2(formBuilder.a, formBuilder.b)
        var post: r0_2? = null

        try {
            val builder = q0_2()
            builder.h(amplitude.uploadUrl)
            builder.e("POST", body)

            post = builder.b()
        } catch (e: IllegalArgumentException) {
            // If building the request fails, nothing is sent and the run ends with the flag
            // cleared.
            inProgress.set(false)
            BillingViewModel.getInstance().logError("Failed to build upload request", e)

            return
        }

        // AssertionError is an Error, not an Exception, so it needs its own catch with the same
        // handling.
        val response = try {
            // This is where we get the http response code
            amplitude.httpClient.b(post).execute()
        } catch (e: Exception) {
            BillingViewModel.getInstance().logError("Failed to post upload request", e)
            inProgress.set(false)
            return
        } catch (e: AssertionError) {
            BillingViewModel.getInstance().logError("Failed to post upload request", e)
            inProgress.set(false)
            return
        }

        // The body is compared as a whole string, so a reply with any extra text goes to the else
        // branch.
        val responseBodyString = try {
            response.h.string()
        } catch (e: Exception) {
            BillingViewModel.getInstance().logError("Failed to post upload request", e)
            inProgress.set(false)
            return
        } catch (e: AssertionError) {
            BillingViewModel.getInstance().logError("Failed to post upload request", e)
            inProgress.set(false)
            return
        }

        if (responseBodyString == "success") {
            // success
            try {
                // The same id range is handed to UploadAction, and the return skips the flag reset
                // below.
                amplitude.workerThread.post(UploadAction(amplitude, startId, endId, 1))

                return
            } catch (e: Exception) {
                BillingViewModel.getInstance().logError("Failed to post upload request", e)
            } catch (e: AssertionError) {
                BillingViewModel.getInstance().logError("Failed to post upload request", e)
            }

            // Reached only when posting the UploadAction threw.
            inProgress.set(false)
        } else {
            // These three replies, and any other body where response.e is not 413, only clear the
            // flag, and nothing is removed from dbHelper here.
            if (responseBodyString == "invalid_api_key") {
                // invalid API key
            } else if (responseBodyString == "bad_checksum") {
                // bad checksum
            } else if (responseBodyString == "request_db_write_failed") {
                // the server could not store the request
            } else if (response.e == 413) {
                try {
                    // a single event is still too large, so drop it
                    if (amplitude.uploadBackoff && amplitude.backoffBatchSize == 1) {
                        // A negative id skips its removal, so either call can run without the
                        // other.
                        if (startId >= 0) {
                            amplitude.dbHelper.removeEvents(startId)
                        }

                        if (endId >= 0) {
                            amplitude.dbHelper.removeOtherEvents(endId)
                        }
                    }

                    // server told us to lower upload batch size
                    amplitude.uploadBackoff = true
                    val dbHelper = amplitude.dbHelper
                    val numEvents = synchronized(dbHelper) { dbHelper.getCount("events") }.toInt()
                    val newNumEvents = Math.min(numEvents, amplitude.backoffBatchSize)
                    // Example: 7 stored events with backoffBatchSize 10 give min 7, then ceil(3.5)
                    // = 4. At size 1, ceil(0.5) keeps it at 1, which arms the drop branch above
                    // for the next 413.
                    amplitude.backoffBatchSize = Math.ceil(newNumEvents / 2.toDouble()).toInt()
                    amplitude.workerThread.post(ClientConfigurator(amplitude, 1))
                } catch (e: Exception) {
                    BillingViewModel.getInstance().logError("Failed to post upload request", e)
                } catch (e: AssertionError) {
                    BillingViewModel.getInstance().logError("Failed to post upload request", e)
                }
            }

            // This is the shared exit for every reply other than success, including when the 413
            // handling threw.
            inProgress.set(false)
        }
    }
}
