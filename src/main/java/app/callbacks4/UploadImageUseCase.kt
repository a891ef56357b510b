package app.callbacks4

import com.evdanor.itb.common.utils.PhotoUploader
import io.reactivex.Observable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Uploads one image through the app's [PhotoUploader] when subscribed, and emits Success with its
 * remote URL; a blank path uploads nothing and gives Success("").
 */
class UploadImageUseCase : KoinComponent {
    val uploader: Lazy<PhotoUploader> = inject()

    operator fun invoke(request: ImageWithPathRequest): Observable<Any> = Observable.defer {
        @Suppress("UNCHECKED_CAST")
        ImageLoadCallable(request.localImagePath, this, request.remoteName, request.imageType).call() as Observable<Any>
    }
}
