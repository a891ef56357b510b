/*
 * Renders a single header row for a group: its name, a circular logo, a text line with the
 * description, member count and last update, and a horizontal strip of recent member thumbnails.
 * Assigning group redraws the list, and while group is null the adapter has no rows. A tap on any
 * thumbnail goes through onHeaderClick, which passes the group's id, not the tapped member, to the
 * callback set by setOnItemClick.
 */
package com.evdanor.itb.business.adapter.community

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.GroupProfileAdapter
import com.evdanor.itb.business.databinding.ItemGroupDetailHeaderBinding
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.utils.DateUtils

class GroupDetailHeaderAdapter(private val context: Context) :
    BaseVLayoutAdapter<ItemGroupDetailHeaderBinding, Any>() {

    /**
     * Any assignment, even of the same group, triggers a full rebind.
     */
    var group: Group? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var onItemClick: ((String) -> Unit)? = null
        private set

    override fun getLayoutId() = R.layout.item_group_detail_header

    override fun getItemCount() = if (group == null) 0 else 1

    override fun bindItem(viewHolder: BaseBindingViewHolder<ItemGroupDetailHeaderBinding>, position: Int) {
        viewHolder.binding.apply {
            tvGroupName.text = group?.name.orEmpty()
            // No load starts when the logo is null or empty, so the image view is left as it was.
            if (!group?.logo.isNullOrEmpty()) {
                Glide.with(context).load(group?.logo)
                    .apply(RequestOptions().circleCrop().placeholder(R.drawable.ic_group_placeholder))
                    .into(ivGroupPhoto)
            }

            // Group description
            val describption = StringBuilder().apply {
                if (!group?.description.isNullOrEmpty()) {
                    append(group?.description)
                    append("\n")
                }
                // With description "Runners", 12 members and an update time, the text becomes
                // "Runners", a line break, "12 members", a bullet and the DateUtils.shortTimeAgo
                // text.
                append("${group?.memberAmount} members")
                group?.updateTime?.let {
                    append(" \u2022 ")
                    append(DateUtils.shortTimeAgo(it))

                }
            }
            tvGroupMembers.text = describption.toString()

            // Group member icon images
            rvProfileThumbnail.layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            val adapter = GroupProfileAdapter(context)
            adapter.setOnItemClickListener { view, itemPosition ->
                onHeaderClick(this@GroupDetailHeaderAdapter, view, itemPosition)
            }
            // The member count falls back to 0 when there is no group.
            adapter.setMemberCount(group?.memberAmount ?: 0)
            adapter.updateDataList(group?.latestUsers)
            rvProfileThumbnail.adapter = adapter
        }
    }

    fun setOnItemClick(l: ((String) -> Unit)?) {
        onItemClick = l
    }

    companion object {

        @JvmStatic
        fun onHeaderClick(adapter: GroupDetailHeaderAdapter, v: View, position: Int) {
            adapter.run {
                // Nothing fires when the group or its id is null; the view and position are not
                // used.
                group?.id?.let { groupId ->
                    onItemClick?.invoke(groupId)
                }
            }
        }
    }
}
