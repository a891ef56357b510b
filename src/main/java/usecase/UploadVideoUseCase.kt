package usecase

import app.callbacks4.VideoRequest
import com.evdanor.itb.common.utils.PhotoUploader
import io.reactivex.Observable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import result.Success

/**
 * Uploads one video file through the app's [PhotoUploader] when subscribed, and emits Success with
 * its remote URL.
 */
class UploadVideoUseCase : KoinComponent {
    val uploader: Lazy<PhotoUploader> = inject()

    operator fun invoke(request: VideoRequest): Observable<Any> = Observable.defer {
        uploader.value.uploadPhoto(request.localUriPath, request.remoteName, request.videoType).map { Success(it) }
    }
}
