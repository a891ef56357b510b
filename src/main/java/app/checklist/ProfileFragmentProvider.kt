/*
 * Supplies a dependency for the photo fragment on each call, chosen by a fixed kind code: the host
 * activity, or an ImageLoader, MatisseLauncher or AnalyticsDispatcher from the fragment's Koin
 * scope; any other kind returns the fragment itself.
 */
package app.checklist

import app.analytics2.AnalyticsDispatcher
import app.imageloader.ImageLoader
import app.imageloader.MatisseLauncher
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import com.evdanor.itb.business.ui.checklist.CompleteProfileInfoPhotoFragment
import kotlin.jvm.functions.Function0

class ProfileFragmentProvider(
    val fragment: CompleteProfileInfoPhotoFragment,
    private val kind: Int
) : Function0<Any?> {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? = when (kind) {
        // requireActivity throws if the fragment is not attached.
        0 -> fragment.requireActivity()
        1 -> fragment.getKoinScope().get(ImageLoader::class, null, null)
        2 -> fragment.getKoinScope().get(MatisseLauncher::class, null, null)
        3 -> fragment.getKoinScope().get(AnalyticsDispatcher::class, null, null)
        else -> fragment
    }
}
