/*
 * Runnable for a GroupDetailsFragment: actionId 0 hides its loading indicator, and any other id
 * attaches a ResourceObserver to the view model's compose result, tied to the fragment's view
 * lifecycle.
 */
package com.evdanor.itb.business.ui.community

class GroupDetailsTask(val fragment: GroupDetailsFragment, val actionId: Int) : Runnable {
    override fun run() {
        val detailsFragment = fragment
        when (actionId) {
            0 -> {
                detailsFragment.hideLoading()
                return
            }
            else -> {
                val data = detailsFragment.viewModel.getComposeResult()
                // A null compose result means nothing is observed.
                if (data != null) {
                    data.observe(detailsFragment.viewLifecycleOwner, ResourceObserver(detailsFragment, 0))
                }
                return
            }
        }
    }
}
