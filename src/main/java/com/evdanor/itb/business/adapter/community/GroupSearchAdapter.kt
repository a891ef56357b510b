/*
 * Shows group search results with join buttons and an optional load-more footer, with no title
 * row, and reports every interaction with the source "Search". Groups fill positions 0 until
 * mData.size, so a position indexes mData directly. While hasMore is true, a footer of type 200
 * sits at index mData.size. Tapping the footer passes page to loadNextListener and shows its
 * progress bar until the footer is bound again. updateGroup lets the owner replace one group in
 * place and redraw only that row.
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

class GroupSearchAdapter(layoutHelper: LayoutHelper, context: Context) :
    BaseDelegateAdapter<Group>(layoutHelper, context, null) {

    /**
     * Adds the footer row when true; nothing in this class clears it, so the owner sets it per
     * result page.
     */
    var hasMore = false
    /**
     * Sent as is with each load request; this class never advances it.
     */
    var page = 1
    private var itemClickListener: SearchGroupAdapter.OnItemClickListener? = null
    private var joinGroupListener: SearchGroupAdapter.OnJoinGroupListener? = null
    private var loadNextListener: OnLoadNextListener? = null

    override fun getItemCount(): Int {
        return if (mData != null && mData.isNotEmpty()) {
            // No title row here: 10 results with hasMore give 11 rows, and an empty list gives
            // none, footer included.
            mData.size + if (hasMore) 1 else 0
        } else {
            0
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Without a title offset the footer index equals mData.size; for example, with 10 results,
        // position 10 is the footer.
        return if (hasMore && position == mData.size) 200 else 30
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return when (viewType) {
            30 -> R.layout.item_group_more
            200 -> R.layout.caught_up_load_more
            else -> R.layout.item_group_more
        }
    }

    override fun bindData(holder: RecyclerViewHolder, position: Int, viewType: Int) {
        if (200 == viewType) {
            val pb = holder.getView(R.id.pb_loading) as ProgressBar
            // Binding resets the footer: the progress bar is hidden and the "load more" label is
            // shown, so the next tap can request again.
            pb.setVisibility(View.GONE)
            holder.setVisible(R.id.tv_load_more, true)
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_white))
            holder.getConvertView().setOnClickListener { onLoadMoreClick(pb, it) }
        } else {
            val group = mData[position]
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

    fun updateGroup(group: Group) {
        // indexOf matches by Group.equals; when no element matches, the method does nothing.
        val pos = mData.indexOf(group)
        if (pos != -1) {
            // Because rows have no offset, the list index is also the adapter position to notify.
            mData[pos] = group
            notifyItemChanged(pos)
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
        // Groups already joined do not trigger another join request.
        if (!group.isJoined) {
            joinGroupListener?.onJoinGroup(group, "Search")
        }
    }

    private fun onGroupClick(group: Group, view: View) {
        itemClickListener?.onGroupClick(group, "Search")
    }

    private fun onLoadMoreClick(pb: ProgressBar, view: View) {
        // The request is only sent while the progress bar is hidden, so repeated taps during a
        // load are ignored.
        if (pb.getVisibility() == View.GONE) {
            loadNextListener?.onLoadNext(page)
            pb.setVisibility(View.VISIBLE)
        }
    }
}
