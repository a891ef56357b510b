/*
 * Shows each Group as a list row with logo, name, formatted member count and a Join/Joined status,
 * and passes logo and status taps to listeners set from outside. The two update methods change a
 * matching group's joined flag and member count in place, then redraw only that row.
 */
package com.evdanor.itb.business.adapter.community

import android.content.Context
import androidx.core.content.ContextCompat
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.UserGroupsItemBinding
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.utils.CountFormatter
import app.imageloader.ImageLoader

class UserGroupsAdapter(
    private val mContext: Context,
    private val imageLoader: ImageLoader
) : BaseVLayoutAdapter<UserGroupsItemBinding, Group>() {

    private var logoClickListener: OnLogoClickListener? = null
    private var joinClickListener: OnJoinClickListener? = null

    override fun getLayoutId() = R.layout.item_user_groups

    override fun bindItem(holder: BaseBindingViewHolder<UserGroupsItemBinding>, position: Int) {
        val group = items[position]
        imageLoader.loadPlaceholder(mContext, group.logo, holder.binding.groupLogo)
        holder.binding.groupName.text = group.name
        holder.binding.memberCount.text = CountFormatter.format(group.memberAmount)
        holder.binding.status.text = if (group.isJoined) "Joined" else "Join"
        holder.binding.status.isSelected = group.isJoined

        // setCompoundDrawables uses the drawable's own bounds, so the intrinsic size is set first
        // or the icon would draw with empty bounds.
        var drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_filter_checked)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        // The check icon is only shown for joined or checked groups
        if (!group.isJoined && !group.isCheck) {
            drawable = null
        }
        holder.binding.status.setCompoundDrawables(drawable, null, null, null)
        // The listener field is read at tap time, so a listener set after binding still gets the
        // tap; with none set, the tap does nothing.
        holder.binding.status.setOnClickListener { view ->
            joinClickListener?.onJoinClick(group)
        }
        holder.binding.groupLogo.setOnClickListener { view ->
            logoClickListener?.onLogoClick(group)
        }
    }

    fun updateJoinState(group: Group, isJoined: Boolean) {
        // indexOf matches by Group equality; on -1 nothing changes, not even the count.
        val index = items.indexOf(group)
        if (index != -1) {
            group.isJoined = isJoined
            // The previous state is not checked: a group with 10 members updated to true twice
            // ends at 12.
            if (isJoined) {
                ++group.memberAmount
            } else {
                --group.memberAmount
            }
            items[index] = group
            notifyItemChanged(index)
        }
    }

    fun updateJoinStateById(groupId: String, isJoined: Boolean) {
        // Each group with a matching id is updated and redrawn, not just the first one found.
        for (i in items.indices.reversed()) {
            val group = items[i]
            if (group.id == groupId) {
                group.isJoined = isJoined
                if (isJoined) {
                    ++group.memberAmount
                } else {
                    --group.memberAmount
                }
                items[i] = group
                notifyItemChanged(i)
            }
        }
    }

    fun setOnJoinClickListener(listener: OnJoinClickListener?) {
        joinClickListener = listener
    }

    fun setOnLogoClickListener(listener: OnLogoClickListener?) {
        logoClickListener = listener
    }

    interface OnJoinClickListener {
        fun onJoinClick(group: Group)
    }

    interface OnLogoClickListener {
        fun onLogoClick(group: Group)
    }

}
