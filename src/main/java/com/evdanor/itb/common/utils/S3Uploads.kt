/*
 * A process-wide S3 helper whose bucket and URL prefix are chosen by the isStaging preference
 * once, when the object is first touched. Later preference changes have no effect unless the
 * public vars are reassigned. uploadFile sends the o0_2.d result, or the original file if that
 * step fails. It returns the live TransferObserver so the caller can attach a listener.
 */
package com.evdanor.itb.common.utils

import android.content.Context
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.AmazonS3Client
import com.facebook.share.internal.o0_2
import logging.Logger2
import java.io.File

object S3Uploads {
    var baseUrl: String
    var bucket: String

    init {
        baseUrl = if (ChecklistPrefsHolder.defaultInstance.preferences.getBoolean("isStaging", false)) {
            "https://s3.us-east-2.amazonaws.com/static.foodlog.example/"
        } else {
            "https://s3.us-east-2.amazonaws.com/prod.foodlog.example/"
        }

        bucket = if (ChecklistPrefsHolder.defaultInstance.preferences.getBoolean("isStaging", false)) "static.foodlog.example" else "prod.foodlog.example"
    }

    fun getFileExtension(fileUri: String): String {
        // The threshold is 102400 bytes: a 150 KB file yields jpeg, while a file of exactly 102400
        // bytes or a missing file (length 0) yields jpg.
        return if (File(fileUri).length() > 100 * 1024) "jpeg" else "jpg"
    }

    fun uploadFile(context: Context, localPath: String, remoteName: String): TransferObserver {
        val file = File(localPath)
        var generatedFile: File? = null
        try {
            if (file.exists() && file.isFile()) {
                Logger2.tag("S3Util").debug("originalFile = " + file.length() + " , " + file.path)
                generatedFile = o0_2.d(file)
                Logger2.tag("S3Util").debug("generatedFile = " + generatedFile.length() + " , " + generatedFile.path)
            } else {
                Logger2.tag("S3Util").error("getTransferObserver: File doesn't exist")
            }
        } catch (e: Exception) {
            Logger2.tag("S3Util").error("Error: catch = " + e.message)
        }
        val transferUtility = TransferUtility.builder().context(context.getApplicationContext())
            .awsConfiguration(AWSMobileClient.getInstance().getConfiguration())
            .s3Client(AmazonS3Client(AWSMobileClient.getInstance().getCredentialsProvider()))
            .build()

        return transferUtility.upload(bucket, remoteName, generatedFile ?: file)
    }
}
