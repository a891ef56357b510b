/*
 * Adapts TransferUtility callbacks to one of three consumers chosen by kind, casting target inside
 * the callbacks. A target of the wrong class therefore fails with ClassCastException on the first
 * such event. Completion, failure and errors become terminal signals, while progress is dropped,
 * logged or published as a percentage. Timeouts are not timers: they are checked only when a
 * WAITING or WAITING_FOR_NETWORK state arrives, measured from startTimeMillis. Failure and error
 * paths detach the listener with cleanTransferListener; completion leaves it attached.
 */
package com.evdanor.itb.common.utils

import androidx.lifecycle.MutableLiveData
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.evdanor.itb.common.entities.PhotoProgress
import com.evdanor.itb.common.entities.Status
import io.reactivex.ObservableEmitter
import io.reactivex.SingleEmitter
import logging.Logger2
import org.joda.time.DateTime

/**
 * Forwards S3 transfer events to [target]: a single emitter when [kind] is 0,
 * an observable emitter when it is 1, and a [MutableLiveData] of [PhotoProgress] otherwise.
 */
class S3UploadListener(
    val target: Any,
    val transferObserver: TransferObserver,
    val startTimeMillis: Long,
    val remoteName: String,
    val kind: Int
) : TransferListener {

    /**
     * Always selects kind 0, so target must be an SingleEmitter<String>. The uploader argument is not
     * stored.
     */
    constructor(
        emitter: SingleEmitter<String>,
        transferObserver: TransferObserver,
        startTimeMillis: Long,
        uploader: S3PhotoUploader,
        remoteName: String
    ) : this(emitter, transferObserver, startTimeMillis, remoteName, 0)

    /**
     * The body is empty, so kind 0 discards all progress.
     */
    private fun reportProgress(id: Int, bytesCurrent: Long, bytesTotal: Long) {}

    override fun onStateChanged(id: Int, state: TransferState) {
        when (kind) {
            0 -> {
                val emitter = target as SingleEmitter<String>
                if (state == TransferState.FAILED) {
                    // A FAILED state is reported with the message Time out, whatever its cause.
                    emitter.onError(Throwable("Time out"))
                    transferObserver.cleanTransferListener()
                } else if (state == TransferState.WAITING || state == TransferState.WAITING_FOR_NETWORK) {
                    val now = DateTime.now().millis
                    // Kind 0 allows 120000 ms: a waiting state reported 90 s after start keeps the
                    // upload, while one at 125 s ends it.
                    if (now - startTimeMillis >= 120000L) {
                        emitter.onError(Throwable("Time out"))
                        transferObserver.cleanTransferListener()
                    }
                } else if (state == TransferState.COMPLETED) {
                    // Emits the bare key; kinds 0 and 1 add no base URL.
                    val completeUrl = remoteName
                    emitter.onSuccess(completeUrl)
                }
            }

            1 -> {
                Logger2.tag(TAG).info("onStateChanged() called with: id = [$id], state = [$state]")
                val emitter = target as ObservableEmitter<String>
                when {
                    state == TransferState.FAILED -> {
                        emitter.onError(Exception("Time out"))
                        transferObserver.cleanTransferListener()
                    }

                    state == TransferState.WAITING || state == TransferState.WAITING_FOR_NETWORK -> {
                        val now = DateTime.now().millis
                        // Kind 1 and the LiveData path use the 30000 ms limit, so a waiting state
                        // at 45 s already ends them.
                        if (now - startTimeMillis >= PROGRESS_TIME_OUT_IN_SECOND) {
                            emitter.onError(Exception("Time out"))
                            transferObserver.cleanTransferListener()
                        }
                    }

                    state == TransferState.COMPLETED -> {
                        val completeUrl = remoteName
                        emitter.onNext(completeUrl)
                        // onNext followed by onComplete gives exactly one key per stream.
                        emitter.onComplete()
                    }
                }
            }

            else -> {
                // LiveData.setValue must run on the main thread, so callbacks for this kind have
                // to arrive there.
                val liveData = target as MutableLiveData<PhotoProgress>
                if (state == TransferState.FAILED) {
                    liveData.setValue(PhotoProgress(Status.ERROR, "Time out"))
                    transferObserver.cleanTransferListener()
                } else if (state == TransferState.WAITING || state == TransferState.WAITING_FOR_NETWORK) {
                    val now = DateTime.now().millis
                    if (now - startTimeMillis >= PROGRESS_TIME_OUT_IN_SECOND) {
                        liveData.setValue(PhotoProgress(Status.ERROR, "Time out"))
                        transferObserver.cleanTransferListener()
                    }
                } else if (state == TransferState.COMPLETED) {
                    // Only this kind builds a full URL, from S3Uploads.baseUrl, which the staging
                    // preference fixes when S3Uploads is first used.
                    val completeUrl = S3Uploads.baseUrl + remoteName
                    liveData.setValue(PhotoProgress(Status.SUCCESS, 100, completeUrl, null))
                }
            }
        }
    }

    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
        when (kind) {
            0 -> reportProgress(id, bytesCurrent, bytesTotal)

            1 -> Logger2.tag(TAG)
                .debug(
                    "onProgressChanged() called with: id = [$id], bytesCurrent = [${bytesCurrent}], bytesTotal = [${bytesTotal}]"
                )

            else -> {
                // The percentage is truncated: 512 of 2048 bytes gives 25. With bytesTotal 0, the
                // float division yields NaN, which becomes 0, or Infinity, which becomes
                // Int.MAX_VALUE.
                val progress: PhotoProgress =
                    PhotoProgress(Status.LOADING, (bytesCurrent.toFloat() / bytesTotal * 100.0f).toInt())
                (target as MutableLiveData<PhotoProgress>).setValue(progress)
            }
        }
    }

    /**
     * The emitter forms pass the transfer exception through unchanged; the LiveData form keeps
     * only its message, which may be null.
     */
    override fun onError(id: Int, ex: Exception) {
        when (kind) {
            0 -> {
                (target as SingleEmitter<String>).onError(ex)
                transferObserver.cleanTransferListener()
            }

            1 -> {
                Logger2.tag(TAG).error("onError: " + ex.message)
                (target as ObservableEmitter<String>).onError(ex)
                transferObserver.cleanTransferListener()
            }

            else -> {
                (target as MutableLiveData<PhotoProgress>).setValue(
                    PhotoProgress(Status.ERROR, ex.message)
                )
                transferObserver.cleanTransferListener()
            }
        }
    }

    companion object {
        private const val TAG = "S3Util"

        // in milliseconds
        private const val PROGRESS_TIME_OUT_IN_SECOND = 30000
    }
}
