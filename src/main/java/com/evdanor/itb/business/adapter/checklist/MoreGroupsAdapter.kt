/*
 * Lays out a groups section as a title row, then one row per Group in items, then an optional
 * loading row at the end. getItemCount, getItemViewType and getItemLayoutId share this position
 * scheme. bindItem fills only the group rows: it loads each logo with Glide and wires clicks on
 * the row and on the join button. showLoading changes both the row count and the type of the last
 * position.
 */
package com.evdanor.itb.business.adapter.checklist

import android.content.Context
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.bumptech.glide.Glide
import com.evdanor.itb.business.R
import com.evdanor.itb.common.adapter.BaseDelegateAdapter
import com.evdanor.itb.common.adapter.RecyclerViewHolder
import com.evdanor.itb.common.entities.Group
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import app.quavovo.GroupClickListener
import app.quavovo.MoreGroupClickListener
import com.bumptech.glide.request.RequestOptions as ImageOptions
import layout.DefaultLayoutParams

@StabilityInferred(parameters = 0)
class MoreGroupsAdapter(layoutHelper: DefaultLayoutParams, context: Context) :
    BaseDelegateAdapter<Group>(layoutHelper, context) {
    /**
     * When true, one extra position after the last group is reported as the loading row. With an
     * empty list it adds nothing, because the count is then 0.
     */
    var showLoading: Boolean = false

    @JvmField
    var onGroupClickListener: GroupClickListener? = null

    override fun bindItem(holder: RecyclerViewHolder?, i: Int, viewType: Int) {
        // Only group rows (type 30) are bound; the title and loading rows are static
        if (viewType == 30) {
            // Position 0 is the title row, so group rows are shifted by one: position 1 reads
            // items[0] and position 3 reads items[2].
            val group = items[i - 1]
            val ivLogo = holder?.findView(R.id.iv_group_logo) as QMUIRadiusImageView?
            val tvJoin = holder?.findView(R.id.tv_group_join) as TextView?
            if (ivLogo != null) {
                // The logo is loaded only when the layout has the view, and the placeholder shows
                // until the image arrives.
                Glide.with(context)
                    .load(group.logo)
                    .apply(ImageOptions().placeholder(R.drawable.ic_group_placeholder))
                    .into(ivLogo)
            }
            // The selected state and the label both follow isJoined, so the join button's look and
            // its text stay in step.
            tvJoin?.isSelected = group.isJoined
            tvJoin?.setText(if (group.isJoined) R.string.text_joined else R.string.text_join)
            holder?.setText(R.id.tv_group_name, group.name.orEmpty())
            holder?.setText(R.id.tv_group_description, group.description.orEmpty())
            // The row and the join button each get their own listener, built from the same adapter
            // and group with the arguments in opposite order.
            holder?.itemView
                ?.setOnClickListener(MoreGroupClickListener(this, group))
            tvJoin?.setOnClickListener(MoreGroupClickListener(group, this))
        }
    }

    // View types: 20 = title, 30 = group, 40 = loading
    override fun getItemLayoutId(viewType: Int): Int {
        return when (viewType) {
            20 -> R.layout.item_groups_more_title
            30 -> R.layout.item_groups_search
            40 -> R.layout.layout_loading
            else -> R.layout.item_groups_search
        }
    }

    /**
     * Example: 5 groups with showLoading gives 5 + 1 title + 1 loading = 7 rows. A null or empty
     * list gives 0, so the title is hidden too.
     */
    override fun getItemCount(): Int {
        if (items != null && items.size > 0) {
            return items.size + 1 + (if (showLoading) 1 else 0)
        }
        return 0
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return 20
        }
        // With 5 groups, the loading row sits at position 6, right after the last group at
        // position 5.
        if (showLoading && position == items.size + 1) {
            return 40
        }
        return 30
    }

    fun setOnGroupClickListener(onGroupClickListener: GroupClickListener) {
        this.onGroupClickListener = onGroupClickListener
    }
}
