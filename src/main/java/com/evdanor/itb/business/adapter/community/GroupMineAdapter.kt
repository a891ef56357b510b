/*
 * Lists the user's groups under a "MY GROUPS" title and supports a selection mode driven by
 * selectMode. Position 0 is the title of type 102. Each position p shows mData[p - 1] with its
 * logo, name, formatted member count and a check mark. A tap toggles isCheck in selection mode or
 * opens the group otherwise, and a long press outside selection mode marks the group checked. Both
 * paths report through onGroupCheck, and nothing in this class sets selectMode itself.
 */
package com.evdanor.itb.business.adapter.community

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.alibaba.android.vlayout.LayoutHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.SearchGroupAdapter
import com.evdanor.itb.common.adapter.BaseDelegateAdapter
import com.evdanor.itb.common.adapter.RecyclerViewHolder
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.utils.CountFormatter
import de.hdodenhof.circleimageview.CircleImageView

class GroupMineAdapter(layoutHelper: LayoutHelper, context: Context) :
    BaseDelegateAdapter<Group>(layoutHelper, context, null) {

    /**
     * Read during binding and during clicks; the check mark visibility only changes when rows are
     * bound again.
     */
    var selectMode = false
    private var itemClickListener: SearchGroupAdapter.OnItemClickListener? = null

    override fun getItemCount(): Int {
        // Null or empty gives zero rows, so no lone title; otherwise one extra row for the title,
        // for example 3 groups give 4 rows.
        return if (mData != null && mData.isNotEmpty()) mData.size + 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 102 else 20
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return when (viewType) {
            102 -> R.layout.item_food_list_title
            20 -> R.layout.item_group_mine
            else -> R.layout.item_group_mine
        }
    }

    override fun bindData(holder: RecyclerViewHolder, position: Int, viewType: Int) {
        if (102 == viewType) {
            holder.setText(R.id.tv_food_list_title, "MY GROUPS")
        } else {
            val group = mData[position - 1]
            val check = holder.getView(R.id.iv_group_check) as ImageView
            val civ = holder.getView(R.id.civ_group_profile) as CircleImageView
            Glide.with(mContext)
                .load(group.logo)
                .apply(RequestOptions().placeholder(R.drawable.avatar_default))
                .into(civ)

            holder.getConvertView().setOnClickListener { onItemClick(group, it) }
            holder.getConvertView().setOnLongClickListener { onItemLongClick(group, it) }
            // The check mark shows only in selection mode, and its selected state mirrors isCheck.
            check.setVisibility(if (selectMode) View.VISIBLE else View.GONE)
            check.setSelected(group.isCheck)
            holder.setText(R.id.tv_group_name, group.name.orEmpty())
            holder.setText(R.id.tv_group_count, CountFormatter.format(group.memberAmount))
        }
    }

    fun setOnItemClickListener(itemClickListener: SearchGroupAdapter.OnItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    private fun onItemClick(group: Group, view: View) {
        if (selectMode) {
            // The toggle changes the Group object held in mData, so the check survives a rebind.
            group.isCheck = !group.isCheck
            itemClickListener?.onGroupCheck(group)
        } else {
            itemClickListener?.onGroupClick(group, "My Groups")
        }
    }

    /**
     * Returning true consumes the long press, so the plain click handler does not also run.
     */
    private fun onItemLongClick(group: Group, view: View): Boolean {
        // In selection mode a long press is consumed without any effect.
        if (!selectMode) {
            group.isCheck = true
            itemClickListener?.onGroupCheck(group)
        }
        return true
    }
}
