/*
 * Bridges an S3 transfer's callbacks to an RxJava emitter. A completed transfer emits remotePath
 * and then completes, while a failed one or an overlong wait ends in an error, and progress is
 * only logged. The 30-second limit is checked against startTime only when a WAITING or
 * WAITING_FOR_NETWORK state arrives, not by a timer.
 */
package com.evdanor.itb.common.utils

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import io.reactivex.ObservableEmitter
import logging.TaggedLogger
import org.joda.time.DateTime

class TransferProgressListener(
    @JvmField val uploader: S3PhotoUploader,
    @JvmField val emitter: ObservableEmitter<String>,
    @JvmField val observer: TransferObserver,
    @JvmField val startTime: Long,
    @JvmField val remotePath: String
) : TransferListener {

  override fun onStateChanged(id: Int, state: TransferState) {
    val logger = TaggedLogger.tag(uploader.TAG)
    logger.debug("onStateChanged() called with: id = " + "[" + id + "], " + "state = [" + state + "]")

    // Fail at once in the failed state; time out after 30 seconds while waiting
    if (state == TransferState.FAILED) {
      emitter.onError(Exception("Time out"))
      // Detaching the listener keeps later state changes from reaching an emitter that has already
      // ended.
      observer.cleanTransferListener()
    } else if (state == TransferState.WAITING_FOR_NETWORK || state == TransferState.WAITING) {
      // Check for timeout separately in case of no internet connection
      val now = DateTime.now()
      // For example, startTime 1000 and a WAITING callback at 31000 differ by 30000, which trips
      // the limit, while a callback at 30999 does not.
      if (now.millis - startTime >= 30000L) {
        emitter.onError(Exception("Time out"))
        observer.cleanTransferListener()
      }
    } else if (state == TransferState.COMPLETED) {
      // COMPLETED is the only state that emits a value. Other states, such as IN_PROGRESS, do
      // nothing here.
      emitter.onNext(remotePath)
      emitter.onComplete()
    }
  }

  override fun onProgressChanged(
    id: Int,
    bytesCurrent: Long,
    bytesTotal: Long
  ) {
    val logger = TaggedLogger.tag(uploader.TAG)
    logger.debug(
      "onProgressChanged() called with: id = [" + id + "], bytesCurrent = [" + bytesCurrent + "], bytesTotal = [" + bytesTotal + "]"
    )
  }

  override fun onError(id: Int, ex: Exception) {
    val logger = TaggedLogger.tag(uploader.TAG)
    logger.error("onError: " + ex.message)
    // Unlike the FAILED state, this path leaves the listener attached.
    emitter.onError(ex)
  }

}
