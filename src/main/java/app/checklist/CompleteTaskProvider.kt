/*
 * Supplies objects for a CompleteTaskFragment on demand. As a Function0 it fits wherever a () ->
 * Any is expected, and each invoke resolves afresh: action 0 gives the hosting activity, and any
 * other code gives an AnalyticsDispatcher from the fragment's Koin scope.
 */
package app.checklist

import app.analytics2.AnalyticsDispatcher
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import com.evdanor.itb.business.ui.checklist.CompleteTaskFragment

class CompleteTaskProvider(private val action: Int, val fragment: CompleteTaskFragment) : Function0<Any> {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any {
        when (action) {
            0 -> {
                return fragment.requireActivity()
            }
            else -> {
                return fragment.getKoinScope().get(AnalyticsDispatcher::class, null, null)
            }
        }
    }

}
