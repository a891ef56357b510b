/*
 * Click handler for a DiscoverGroupsFragment. Action 0 opens the group search screen, and any
 * other code passes the fragment to AppUtils.logOutFragment.
 */
package app.checklist

import android.view.View
import app.codeless.AppUtils
import app.codeless.AppUtils.startFragment
import com.evdanor.itb.business.ui.checklist.DiscoverGroupsFragment
import com.evdanor.itb.business.ui.community.SearchGroupsFragment

/**
 * The clicked view is never read; only the action fixed at construction picks the branch.
 */
class DiscoverGroupClickListener(private val fragment: DiscoverGroupsFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.let {
                    it.startFragment(
                        SearchGroupsFragment()
                    )
                }
            }
            else -> {
                AppUtils.logOutFragment(fragment)
            }
        }
    }
}
