/*
 * Builds an Observable for one image upload: with a path it calls the owner's uploader, otherwise
 * it emits an empty string, and each emitted value is wrapped in Success.
 */
package app.callbacks4

import io.reactivex.Observable
import com.evdanor.itb.common.utils.CommunityMediaType
import java.util.concurrent.Callable
import result.Success

class ImageLoadCallable(
    private val imagePath: String?,
    private val imageOwner: UploadImageUseCase,
    private val remoteName: String,
    private val imageType: CommunityMediaType,
) : Callable<Any> {
    /**
     * Returns the mapped Observable itself rather than an upload result, so the caller has to
     * subscribe to it.
     */
    override fun call(): Any {
        val uploader = imageOwner.uploader.value
        // A null or blank path, for example "  ", skips the uploader and emits "" instead.
        return if (imagePath == null || imagePath.isBlank()) {
            Observable.just("")
        } else {
            uploader.uploadPhoto(
                imagePath,
                remoteName,
                imageType,
            )
        }.map {
            Success(it)
        }
    }
}
