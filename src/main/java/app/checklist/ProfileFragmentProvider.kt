package app.checklist

import app.analytics2.AnalyticsDispatcher
import app.imageloader.ImageLoader
import app.imageloader.MatisseLauncher
import app.util5.AppUtils
import com.evdanor.itb.business.ui.checklist.CompleteProfileInfoPhotoFragment
import kotlin.jvm.functions.Function0

class ProfileFragmentProvider(
    private val fragment: CompleteProfileInfoPhotoFragment,
    private val kind: Int
) : Function0<Any?> {

    /**
     * kind picks what to supply: the activity, or a Koin-scoped ImageLoader, MatisseLauncher or
     * AnalyticsDispatcher; any other kind returns the fragment itself.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.requireActivity()
        1 -> AppUtils.getKoinScope(fragment).get(ImageLoader::class, null, null)
        2 -> AppUtils.getKoinScope(fragment).get(MatisseLauncher::class, null, null)
        3 -> AppUtils.getKoinScope(fragment).get(AnalyticsDispatcher::class, null, null)
        else -> fragment
    }
}
