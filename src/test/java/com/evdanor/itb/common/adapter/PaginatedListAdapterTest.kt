package com.evdanor.itb.common.adapter

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.adapter.recipe.SpaceAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaginatedListAdapterTest {

    @Test
    fun sectionsFollowEachOtherAndTheFooterReachesTheList() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = VirtualLayoutManager(activity)
        val adapter = object : PaginatedListAdapter(manager) {}
        adapter.addAdapter(SpaceAdapter(true))
        adapter.addAdapter(adapter.loadMoreAdapter)
        var changes = 0
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { changes++ }
        })
        assertEquals(1, adapter.itemCount)

        adapter.setHasMore(true)
        assertEquals(1, changes)
        assertEquals(2, adapter.itemCount)
        // Both sections use view type 0 of their own; the list keeps them apart.
        assertNotEquals(adapter.getItemViewType(0), adapter.getItemViewType(1))

        adapter.setEnabled(false)
        assertEquals(1, adapter.itemCount)
    }
}
