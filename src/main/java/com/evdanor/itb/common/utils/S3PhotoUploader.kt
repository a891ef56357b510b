/*
 * Uploads a local photo to S3 under a key derived from its media type, and exposes the result as
 * an Rx stream or a suspend call. The staging flag fixes the bucket and the URL prefix once, at
 * construction. An upload first passes the file to o0_2.d and sends what that returns. If that
 * step threw or the file is missing, it sends the original file instead. The transfer starts as
 * soon as uploadPhoto is called, and each key emitted by UploadRetrier is prefixed with baseUrl.
 */
package com.evdanor.itb.common.utils

import android.content.Context
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.AmazonS3Client
import com.facebook.share.internal.o0_2
import kotlinx.coroutines.rx2.awaitFirst
import logging.Logger2
import org.joda.time.DateTime
import io.reactivex.Observable as RxObservable
import java.io.File
import java.util.Locale

class S3PhotoUploader(val context: Context, isStaging: Boolean) : PhotoUploader {
    val baseUrl: String
    val bucket: String
    val TAG: String = S3PhotoUploader::class.java.simpleName

    init {
        baseUrl = if (isStaging) {
            "https://s3.us-east-2.amazonaws.com/static.foodlog.example/"
        } else {
            "https://s3.us-east-2.amazonaws.com/prod.foodlog.example/"
        }
        bucket = if (isStaging) "static.foodlog.example" else "prod.foodlog.example"
    }

    override suspend fun uploadPhotoAndAwait(localPath: String, remoteName: String, dataType: CommunityMediaType): String {
        // Suspends until the first URL arrives; awaitFirst rethrows a stream error and throws
        // NoSuchElementException if the stream completes without emitting.
        return uploadPhoto(localPath, remoteName, dataType).awaitFirst()
    }

    override fun uploadPhoto(localPath: String, remoteName: String, dataType: CommunityMediaType): RxObservable<String> {
        val tempRemoteName: String = buildRemotePath(remoteName, dataType)

        val file = File(localPath)
        // Stays null when the source file is missing or processing throws, so the upload falls
        // back to the original file.
        var generatedFile: File? = null
        try {
            if (file.exists() && file.isFile()) {
                Logger2.tag(TAG).debug("originalFile = " + file.length() + " , " + file.path)
                generatedFile = o0_2.d(file)
                Logger2.tag(TAG).debug("generatedFile = " + generatedFile.length() + " , " + generatedFile.path)
            } else {
                Logger2.tag(TAG).error("getTransferObserver: Not exists")
            }
        } catch (e: Exception) {
            Logger2.tag(TAG).error("Error: catch = " + e.message)
        }
        // A new TransferUtility is built on each call from the AWSMobileClient singleton's
        // configuration and credentials provider.
        val transferUtility = TransferUtility.builder().context(context.getApplicationContext())
            .awsConfiguration(AWSMobileClient.getInstance().getConfiguration())
            .s3Client(AmazonS3Client(AWSMobileClient.getInstance().getCredentialsProvider()))
            .build()

        // The transfer begins here rather than on subscription, so the upload proceeds even if
        // nobody subscribes to the result.
        val transferObserver = transferUtility.upload(bucket, tempRemoteName, generatedFile ?: file)

        return RxObservable.create<String>(
            UploadRetrier(
                transferObserver,
                this,
                DateTime.now().millis,
                tempRemoteName
            )
        )
            .map { key -> baseUrl + key }
    }

    companion object {
        /**
         * Maps each media type to its own raw folder, e.g. FOOD with abc.jpg gives
         * photo/food/raw/abc.jpg; %s inserts remoteName unchanged.
         */
        fun buildRemotePath(remoteName: String, dataType: CommunityMediaType): String {
            var remotePath: String? = ""
            when (dataType) {
                CommunityMediaType.FOOD -> remotePath = String.format(Locale.getDefault(), "photo/food/raw/%s", remoteName)
                CommunityMediaType.RECIPE -> remotePath = String.format(Locale.getDefault(), "photo/recipe/raw/%s", remoteName)
                CommunityMediaType.PROFILE_PHOTO -> remotePath = String.format(Locale.getDefault(), "photo/profile/raw/%s", remoteName)
                CommunityMediaType.COMMUNITY_PHOTO -> remotePath = String.format(Locale.getDefault(), "photo/community/raw/%s", remoteName)
                CommunityMediaType.COMMUNITY_VIDEO -> remotePath = String.format(Locale.getDefault(), "photo/communityVideo/raw/%s", remoteName)
            }
            return remotePath!!
        }
    }
}
