/*
 * Shows suggested groups under a "MORE GROUPS" title, with join buttons and an optional
 * tap-to-load-more footer, in a vlayout section. The title of type 103 sits at 0, groups fill
 * positions 1 to mData.size showing mData[p - 1], and while hasMore is true a footer of type 100
 * sits at mData.size + 1. Tapping the footer passes page to loadNextListener and shows its
 * progress bar. Nothing here changes hasMore or page, so the owner updates them. Row taps and join
 * taps go to two separate listeners with the source "More Groups".
 */
package com.evdanor.itb.business.adapter.community

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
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
import listener.LoadNextListener as OnLoadNextListener

class GroupMoreAdapter(layoutHelper: LayoutHelper, context: Context) :
    BaseDelegateAdapter<Group>(layoutHelper, context, null) {

    /**
     * Adds the footer row when true; getItemCount and getItemViewType both read it, so the count
     * and the footer position agree.
     */
    var hasMore = false
    /**
     * Passed unchanged to onLoadNext; this class never increments it.
     */
    var page = 1
    private var itemClickListener: SearchGroupAdapter.OnItemClickListener? = null
    private var joinGroupListener: SearchGroupAdapter.OnJoinGroupListener? = null
    private var loadNextListener: OnLoadNextListener? = null

    override fun getItemCount(): Int {
        return if (mData != null && mData.isNotEmpty()) {
            // Title plus groups plus optional footer: 4 groups with hasMore give 6 rows, and no
            // groups give 0, so neither the title nor the footer shows.
            mData.size + 1 + if (hasMore) 1 else 0
        } else {
            0
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With 4 groups and hasMore, position 5 is the footer and positions 1 to 4 are groups.
        return if (position == 0) 103 else if (hasMore &&
            position == mData.size + 1
        ) 100 else 30
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return when (viewType) {
            103 -> R.layout.item_food_list_title
            30 -> R.layout.item_group_more
            100 -> R.layout.layout_load_more
            else -> R.layout.item_group_more
        }
    }

    override fun bindData(holder: RecyclerViewHolder, position: Int, viewType: Int) {
        when (viewType) {
            103 -> holder.setText(R.id.tv_food_list_title, "MORE GROUPS")
            100 -> {
                val pb = holder.getView(R.id.pb_loading) as ProgressBar
                // Each bind hides the progress bar, which re-arms the footer, because
                // onLoadMoreClick only requests a page while the bar is gone.
                pb.setVisibility(View.GONE)
                holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_white))
                holder.getConvertView().setOnClickListener { onLoadMoreClick(pb, it) }
            }
            else -> {
                val group = mData[position - 1]
                val civ = holder.getView(R.id.civ_group_profile) as CircleImageView
                val tvJoin = holder.getView(R.id.tv_group_join) as TextView
                Glide.with(mContext)
                    .load(group.logo)
                    .apply(RequestOptions().placeholder(R.drawable.avatar_default))
                    .into(civ)

                tvJoin.setSelected(group.isJoined)
                tvJoin.setText(if (group.isJoined) R.string.text_joined else R.string.text_join)
                holder.setText(R.id.tv_group_name, group.name.orEmpty())
                holder.setText(R.id.tv_group_count, CountFormatter.format(group.memberAmount))
                holder.getConvertView().setOnClickListener { onGroupClick(group, it) }
                tvJoin.setOnClickListener { onJoinGroupClick(group, it) }
            }
        }
    }

    fun setLoadNextListener(loadNextListener: OnLoadNextListener?) {
        this.loadNextListener = loadNextListener
    }

    fun setOnItemClickListener(itemClickListener: SearchGroupAdapter.OnItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    fun setOnJoinGroupListener(joinGroupListener: SearchGroupAdapter.OnJoinGroupListener?) {
        this.joinGroupListener = joinGroupListener
    }

    private fun onJoinGroupClick(group: Group, view: View) {
        // Join taps on groups already joined are ignored.
        if (!group.isJoined) {
            joinGroupListener?.onJoinGroup(group, "More Groups")
        }
    }

    private fun onGroupClick(group: Group, view: View) {
        itemClickListener?.onGroupClick(group, "More Groups")
    }

    private fun onLoadMoreClick(pb: ProgressBar, view: View) {
        // The visible progress bar works as an in-flight guard: further taps before the footer is
        // bound again do not request the same page twice.
        if (pb.getVisibility() == View.GONE) {
            loadNextListener?.onLoadNext(page)
            pb.setVisibility(View.VISIBLE)
        }
    }
}
