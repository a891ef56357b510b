/*
 * Handles the two buttons of the checks screen. Action 0 closes the fragment. Any other action
 * saves the fragment's current checks on the io scheduler and delivers the result on main to an
 * ActionCallback bound to the fragment.
 */
package app.tracker

import android.view.View
import app.codeless.AppUtils
import com.evdanor.itb.business.repository.ActionCallback
import com.evdanor.itb.business.ui.tracker.AddChecksFragment
import notification.ioScheduler
import androidx.media3.datasource.cache.CacheUtils
import kotlinx.serialization.internal.MultiRoleHandler

class AddChecksClickListener constructor(
    @JvmField val fragment: AddChecksFragment,
    @JvmField val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> AppUtils.logOutFragment(fragment)
            else -> {
                val viewModel = fragment.viewModel
                val checks = fragment.checks
                val callback = ActionCallback(fragment, 9)
                // The whole checks collection is passed to the repository in one call.
                CacheUtils.observeOnMain(
                    viewModel.checksRepository.saveChecksData(checks)
                        .subscribeOn(ioScheduler())
                ).subscribe(MultiRoleHandler(callback, 14))
            }
        }
    }

}
