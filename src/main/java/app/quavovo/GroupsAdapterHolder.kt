/*
 * Holds a DelegateAdapter and the suggested-groups and more-groups adapters, and gives one click
 * listener to both group adapters. Every field is lateinit and must be assigned before any use, or
 * an UninitializedPropertyAccessException is thrown.
 */
package app.quavovo

import com.alibaba.android.vlayout.DelegateAdapter
import com.evdanor.itb.business.adapter.checklist.MoreGroupsAdapter
import com.evdanor.itb.business.adapter.checklist.SuggestGroupsAdapter

class GroupsAdapterHolder {
    lateinit var delegateAdapter: DelegateAdapter
    lateinit var suggestGroupsAdapter: SuggestGroupsAdapter
    lateinit var moreGroupsAdapter: MoreGroupsAdapter

    fun setOnGroupClickListener(listener: GroupClickListener) {
        suggestGroupsAdapter.setOnGroupClickListener(listener)
        moreGroupsAdapter.setOnGroupClickListener(listener)
    }
}
