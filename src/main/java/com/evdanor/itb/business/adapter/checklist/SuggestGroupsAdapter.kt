/*
 * Provides one header row that holds a horizontal RecyclerView of suggested groups. contentAdapter
 * must be assigned before binding, because bindItem attaches it to rv_suggested. It must also be
 * assigned before setOnGroupClickListener, which forwards the listener to it.
 */
package com.evdanor.itb.business.adapter.checklist

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdanor.itb.business.R
import com.evdanor.itb.common.adapter.BaseDelegateAdapter
import com.evdanor.itb.common.adapter.RecyclerViewHolder
import app.quavovo.GroupClickListener
import layout.DefaultLayoutParams

@StabilityInferred(parameters = 0)
class SuggestGroupsAdapter(layoutHelper: DefaultLayoutParams, context: Context) :
    BaseDelegateAdapter<String?>(layoutHelper, context) {
    /**
     * Set by the owner. If it is still null at bind time, the nested list gets no adapter and
     * shows nothing.
     */
    var contentAdapter: SuggestContentAdapter? = null

    override fun bindItem(holder: RecyclerViewHolder?, i: Int, viewType: Int) {
        val rvSuggested = holder?.findView(R.id.rv_suggested) as RecyclerView?
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        rvSuggested?.layoutManager = linearLayoutManager
        rvSuggested?.adapter = contentAdapter
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_groups_header
    }

    override fun getItemCount(): Int {
        return 1
    }

    /**
     * The single row always uses view type 10, whatever its position.
     */
    override fun getItemViewType(position: Int): Int {
        return 10
    }

    fun setOnGroupClickListener(onGroupClickListener: GroupClickListener) {
        // The !! throws NullPointerException if contentAdapter has not been assigned yet.
        contentAdapter!!.setOnGroupClickListener(onGroupClickListener)
    }
}
