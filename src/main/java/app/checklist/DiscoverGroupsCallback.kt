/*
 * Handles a Resource for a DiscoverGroupsFragment in two stages chosen by action. Action 0 takes
 * the Resource, and on success it subscribes a second instance with action 1 to
 * observeGroupAccess. That second stage takes a Boolean: true opens the join success screen, and
 * either value reloads the discover view model.
 */
package app.checklist

import app.codeless.AppUtils.startFragment
import com.evdanor.itb.business.R
import com.evdanor.itb.business.repository.FunctionObserver
import com.evdanor.itb.business.ui.checklist.DiscoverGroupsFragment
import com.evdanor.itb.business.ui.checklist.JoinGroupSuccessFragment
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status

class DiscoverGroupsCallback(private val fragment: DiscoverGroupsFragment, private val action: Int) :
    (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (action) {
            0 -> when ((result as Resource<*>).status) {
                Status.START, Status.LOADING -> fragment.showMessageRes(R.string.join)
                Status.SUCCESS -> {
                    fragment.hideLoading()
                    // The follow-up observer is bound to viewLifecycleOwner, so it stops receiving
                    // once the fragment's view is destroyed.
                    fragment.getDiscoverViewModel().observeGroupAccess().observe(
                        fragment.viewLifecycleOwner, FunctionObserver(
                            DiscoverGroupsCallback(fragment, 1)
                        )
                    )
                }
                Status.ERROR -> {
                    fragment.hideLoading()
                    result.message?.let { fragment.showToast(it) }
                }
                else -> Unit
            }
            else -> {
                // The cast throws if null or a non-Boolean arrives.
                if (result as Boolean) {
                    fragment.startFragment(
                        JoinGroupSuccessFragment()
                    )
                }
                fragment.getDiscoverViewModel().reload()
            }
        }
    }
}
