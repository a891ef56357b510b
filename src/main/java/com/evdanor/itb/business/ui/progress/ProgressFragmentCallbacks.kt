package com.evdanor.itb.business.ui.progress

import com.evdanor.itb.business.repository.SyncScheduler
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.selrovan.compose.widgets.TabModel
import app.navigation2.ProgressTab

// type 0 observes the authorization resource, any other value handles tab selection
class ProgressFragmentCallbacks(
    private val progressFragment: ProgressActivityFragment,
    private val type: Int
) : Function1<Any?, Unit> {
    /**
     * Implementing Function1 lets one class act as two observers, chosen by type at construction.
     * For type 0 it turns authorization status updates into UI changes. Any other type turns a
     * selected tab into a date range type on the fragment's date range layout.
     */
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                // A null argument is ignored; a non-null argument that is not a Resource throws
                // ClassCastException.
                val resource = p1 as Resource<*>? ?: return
                when (resource.status) {
                    Status.START -> progressFragment.showMessage("Authorizing...")
                    // Only SUCCESS schedules a sync, and it does so before loading is hidden.
                    // ERROR just hides loading, and other statuses do nothing.
                    Status.SUCCESS -> {
                        SyncScheduler.scheduleSync(progressFragment.requireContext().applicationContext)
                        progressFragment.hideLoading()
                    }
                    Status.ERROR -> progressFragment.hideLoading()
                    else -> Unit
                }
            }
            else -> {
                // Any non-TabModel argument throws here. A title with no matching tab leaves the
                // date range unchanged.
                val tabModel = p1 as TabModel
                // Tabs are matched by their title, so the lookup needs a context; requireContext
                // throws if the fragment is detached.
                ProgressTab.findByTitle(progressFragment.requireContext(), tabModel.title)
                    ?.let { tab ->
                        progressFragment.binding.dateRangeLayout.onTabSelect(tab.dateRangeType)
                    }
            }
        }
    }
}
