package androidx.media3.datasource.cache

import io.reactivex.Completable
import notification.mainScheduler

/** The app's own Rx helper, which the tree places in this library package (not media3's): a stored change answered on the main thread. */
object CacheUtils {
    @JvmStatic
    fun observeOnMain(completable: Completable): Completable = completable.observeOn(mainScheduler())
}
