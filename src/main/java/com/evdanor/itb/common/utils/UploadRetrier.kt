/*
 * Holds a transfer observer, an S3PhotoUploader, a start time and a remote path. On subscription,
 * it attaches to the observer a listener that drives the subscriber's emitter. The Observable path
 * installs a TransferProgressListener and the Single path an S3UploadListener, both built from the
 * same four values. The two constructors store the same fields and differ only in parameter order.
 * The fields are typed Any and cast back in subscribe, so a wrong type surfaces at subscription
 * rather than at construction.
 */
package com.evdanor.itb.common.utils

import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

@Suppress("UNCHECKED_CAST")
class UploadRetrier :
    ObservableOnSubscribe<String>,
    SingleOnSubscribe<String> {

    @JvmField
    val ids: Any

    @JvmField
    val delayMs: Long

    @JvmField
    val owner: Any

    @JvmField
    val payload: Any

    constructor(observer: TransferObserver, startTime: Long, uploader: S3PhotoUploader, remotePath: String) {
        ids = observer
        delayMs = startTime
        owner = uploader
        payload = remotePath
    }

    constructor(observer: TransferObserver, uploader: S3PhotoUploader, startTime: Long, remotePath: String) {
        ids = observer
        owner = uploader
        delayMs = startTime
        payload = remotePath
    }

    override fun subscribe(emitter: ObservableEmitter<String>) {
        val observer = ids as TransferObserver
        val uploader = owner as S3PhotoUploader
        val remotePath = payload as String
        // delayMs holds the start time that the listener compares against for its timeout.
        val startTime = delayMs
        val createEmitter = emitter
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

    /**
     * The Single path passes the same values to S3UploadListener, but in the emitter, observer,
     * startTime, uploader, remotePath order.
     */
    override fun subscribe(emitter: SingleEmitter<String>) {
        val observer = ids as TransferObserver
        val uploader = owner as S3PhotoUploader
        val remotePath = payload as String
        val startTime = delayMs
        val singleEmitter = emitter
        observer.setTransferListener(
            S3UploadListener(
                singleEmitter,
                observer,
                startTime,
                uploader,
                remotePath
            )
        )
    }
}
