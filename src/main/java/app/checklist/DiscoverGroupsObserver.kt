/*
 * Feeds group search results into a DiscoverGroupsFragment's adapters. Action 0 handles the first
 * load: it replaces the more-groups list, refreshes suggested groups and categories, and sets
 * fragment.page to 2. Any other action handles later pages: it appends results, advances
 * fragment.page after a full batch, and keeps fragment.isLoading in step with the request status.
 * In both branches, the more-groups showLoading flag is set only when at least 10 items arrived.
 */
package app.checklist

import androidx.lifecycle.Observer
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.checklist.DiscoverGroupsFragment
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.SearchGroup
import com.evdanor.itb.common.entities.Status

class DiscoverGroupsObserver(private val fragment: DiscoverGroupsFragment, private val action: Int) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (action) {
            0 -> {
                // A null resource is ignored here, unlike the paging branch, whose non-null cast
                // would throw.
                val resource = t as Resource<*>?
                if (resource != null) {
                    when (resource.status) {
                        Status.START -> fragment.showMessageRes(R.string.loading)
                        Status.SUCCESS -> {
                            fragment.hideLoading()
                            val discoverAdapter = fragment.mDiscoverAdapter
                            val data = resource.data as SearchGroup?
                            val moreGroupsAdapter = discoverAdapter.moreGroupsAdapter
                            if (data != null) {
                                discoverAdapter.suggestGroupsAdapter.contentAdapter?.updateDataList(data.suggestGroups)
                                val groups = moreGroupsAdapter.items
                                // Clearing before adding makes a repeated first load replace the
                                // list rather than duplicate it.
                                groups.clear()
                                groups.addAll(data.moreGroups.orEmpty())
                                // For example, 10 groups set showLoading to true and 7 set it to
                                // false; a missing list counts as 0.
                                moreGroupsAdapter.showLoading = (data.moreGroups?.size ?: 0) >= 10
                            }
                            // Both adapters are refreshed even when data is null.
                            moreGroupsAdapter.notifyDataSetChanged()
                            discoverAdapter.delegateAdapter.notifyDataSetChanged()
                            fragment.mCategoryAdapter.updateDataList(
                                (resource.data as SearchGroup?)?.groupCategory
                            )
                            // After every first load, page restarts at 2, which the paging branch
                            // below then advances.
                            fragment.page = 2
                        }
                        Status.ERROR -> {
                            fragment.hideLoading()
                            resource.message?.let { fragment.showToast(it) }
                        }
                        else -> Unit
                    }
                }
            }
            else -> {
                when ((t as Resource<*>).status) {
                    Status.START -> fragment.isLoading = true
                    Status.SUCCESS -> {
                        fragment.isLoading = false
                        val discoverAdapter = fragment.mDiscoverAdapter
                        val data = t.data as List<*>?
                        val moreGroupsAdapter = discoverAdapter.moreGroupsAdapter
                        if (data != null) {
                            // Only Group elements are appended, and anything else in the list is
                            // dropped.
                            moreGroupsAdapter.items.addAll(data.filterIsInstance<Group>())
                            moreGroupsAdapter.showLoading = data.size >= 10
                        }
                        moreGroupsAdapter.notifyDataSetChanged()
                        discoverAdapter.delegateAdapter.notifyDataSetChanged()
                        val page: Int = fragment.page
                        val size: Int? = (t.data as List<*>?)?.size
                        // The page advances only on a full batch: page 3 with 10 items becomes 4,
                        // while with 6 items it stays 3.
                        fragment.page = page + if ((size ?: 0) >= 10) 1 else 0
                    }
                    // An error only clears isLoading; no message is shown for a failed page.
                    Status.ERROR -> fragment.isLoading = false
                    else -> Unit
                }
            }
        }
    }
}
