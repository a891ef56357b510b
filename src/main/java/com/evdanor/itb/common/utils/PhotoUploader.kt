package com.evdanor.itb.common.utils

import io.reactivex.Observable

/**
 * Uploads a local file and gives its public URL; view models hold it as a [UtilsMarker].
 */
interface PhotoUploader : UtilsMarker {
    suspend fun uploadPhotoAndAwait(localPath: String, remoteName: String, dataType: CommunityMediaType): String

    fun uploadPhoto(localPath: String, remoteName: String, dataType: CommunityMediaType): Observable<String>
}
