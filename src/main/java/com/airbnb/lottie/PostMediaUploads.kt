package com.airbnb.lottie

import app.callbacks4.ImageWithPathRequest
import app.callbacks4.VideoRequest
import app.lambdas.LambdaDispatcher
import com.evdanor.itb.business.repository.CommunityRepository
import com.evdanor.itb.business.repository.RxLambdaWrapper
import com.evdanor.itb.common.utils.CommunityMediaType
import com.evdanor.itb.common.utils.S3Uploads
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.UUID
import java.util.concurrent.Callable
import result.Success

/**
 * The app's own lambda that the tree places in this package. Kind 2: uploads each local path of a
 * community post (a URL already on the server is kept as it is) through the repository's image or video use case, under a new unique name, and
 * gives the remote URLs in the paths' order. No paths give an empty list; one failed upload fails
 * the whole.
 */
class PostMediaUploads(
    private val paths: List<*>,
    private val kind: Int,
    private val repository: CommunityRepository,
    private val type: CommunityMediaType,
) : Callable<SingleSource<Any>> {
    override fun call(): SingleSource<Any> {
        if (paths.isEmpty()) return Single.just(emptyList<String>())
        val uploads = paths.map { path ->
            val upload = if ((path as String?)?.startsWith("http") == true) {
                // Already on the server (an edited post's media): its URL stays, with no upload.
                Observable.just<Any>(Success(path))
            } else if (type == CommunityMediaType.COMMUNITY_VIDEO) {
                repository.uploadVideoUseCase(VideoRequest(path as String, "${UUID.randomUUID()}.mp4", type))
            } else {
                val extension = if (path == null) "jpg" else S3Uploads.getFileExtension(path as String)
                repository.uploadImageUseCase(ImageWithPathRequest(path as String?, "${UUID.randomUUID()}.$extension", type))
            }
            upload.firstOrError()
        }
        // Kind 18 turns the array of Success results into the list of URLs.
        return Single.zip(uploads, RxLambdaWrapper(LambdaDispatcher(18), 18))
    }
}
