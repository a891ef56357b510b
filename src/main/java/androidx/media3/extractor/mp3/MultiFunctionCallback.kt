package androidx.media3.extractor.mp3

import com.evdanor.itb.common.utils.RxSchedulers
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

/**
 * The app's numbered Rx transformers; [kind] 19 subscribes on the io scheduler and delivers on
 * the main thread.
 */
class MultiFunctionCallback<T>(val kind: Int) : ObservableTransformer<T, T> {
    override fun apply(upstream: Observable<T>): ObservableSource<T> = when (kind) {
        19 -> upstream.compose(RxSchedulers.async<T>())
        else -> error("No MultiFunctionCallback body for $kind")
    }
}
