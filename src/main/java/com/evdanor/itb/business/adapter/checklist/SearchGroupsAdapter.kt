/*
 * Shows a list of groups with an optional trailing loading row and forwards taps on a row or its
 * join button to a GroupItemListener. getItemCount and getItemViewType both read the loading flag.
 * Rows 0 until mData.size are group rows of type 30, and while loading is true one extra row at
 * index mData.size is the loading row of type 40. onBindViewHolder binds only group rows, and with
 * no listener set, taps do nothing.
 */
package com.evdanor.itb.business.adapter.checklist

import android.content.Context
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evdanor.itb.business.R
import com.evdanor.itb.common.adapter.BaseRecyclerAdapter
import com.evdanor.itb.common.adapter.RecyclerViewHolder
import com.evdanor.itb.common.entities.Group
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import app.quavovo.GroupClickListener as GroupItemListener

class SearchGroupsAdapter(context: Context) : BaseRecyclerAdapter<Group>(context, null) {

    /**
     * When true, one extra row is counted and the last position is typed as the loading row; both
     * methods read it, so the count and the types stay in step.
     */
    var loading = false
    private var groupClickListener: GroupItemListener? = null

    override fun getItemCount(): Int {
        // A null or empty list gives zero rows even while loading, so the loading row only ever
        // appears below existing groups; for example, 5 groups while loading gives 6 rows.
        return if (mData != null && mData.size > 0) {
            mData.size + if (loading) 1 else 0
        } else {
            0
        }
    }

    /**
     * With 5 groups and loading, position 5 is type 40 and positions 0 to 4 are type 30.
     */
    override fun getItemViewType(position: Int): Int {
        return if (loading) {
            if (position == mData.size) {
                40
            } else {
                30
            }
        } else {
            30
        }
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return if (viewType == 40) {
            R.layout.layout_loading
        } else {
            R.layout.item_groups_search
        }
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // Only group rows are bound; the loading row has nothing to fill in
        if (getItemViewType(position) == 30) {
            bindData(holder, position, mData[position])
        }
    }

    override fun bindData(holder: RecyclerViewHolder?, position: Int, data: Group?) {
        // The group is read from mData by position and the data argument is ignored.
        val group = mData[position]
        val ivGroupLogo = holder?.getView(R.id.iv_group_logo) as QMUIRadiusImageView?
        val tvJoin = holder?.getView(R.id.tv_group_join) as TextView?
        ivGroupLogo?.let {
            Glide.with(mContext)
                .load(group.logo)
                .apply(RequestOptions().placeholder(R.drawable.ic_group_placeholder))
                .into(it)
        }
        // The selected state gives the join button its joined look, matching the text set next.
        tvJoin?.isSelected = group.isJoined
        tvJoin?.setText(if (group.isJoined) R.string.text_joined else R.string.text_join)
        holder?.setText(R.id.tv_group_name, group.name.orEmpty())
        holder?.setText(R.id.tv_group_description, group.description.orEmpty())
        // Both click paths report the source "More Groups" to the listener.
        holder?.itemView?.setOnClickListener { onMoreGroupsClicked(group, it) }
        tvJoin?.setOnClickListener { onGroupJoinClicked(group, it) }
    }

    fun setOnGroupClickListener(onGroupClickListener: GroupItemListener) {
        groupClickListener = onGroupClickListener
    }

    private fun onMoreGroupsClicked(group: Group, view: View) {
        groupClickListener?.onGroupClick(group, "More Groups")
    }

    private fun onGroupJoinClicked(group: Group, view: View) {
        // Taps on the join button of a group already joined are dropped.
        if (!group.isJoined) {
            groupClickListener?.onJoinClick(group, "More Groups")
        }
    }
}
