/*
 * Lists pending group join applications under a fixed "MEMBERS" title row, with an optional
 * load-more row at the end. Positions are shifted by one for the title, so row p shows mDataList[p
 * - 1]. Taps on a member row, its apply button or the load-more row go through companion functions
 * to onItemClickListener or loadNextListener. The load-more row hides its progress bar on bind and
 * shows it after a tap, which blocks repeat requests until the row is bound again.
 */
package com.evdanor.itb.business.adapter.community

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import listener.LoadNextListener
import com.alibaba.android.vlayout.LayoutHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.MemberActionListener
import com.evdanor.itb.common.adapter.BaseDelegateAdapter
import com.evdanor.itb.common.adapter.RecyclerViewHolder
import com.evdanor.itb.common.entities.CommunityUser
import com.evdanor.itb.common.entities.GroupApply
import com.evdanor.itb.common.utils.AppDefaults
import de.hdodenhof.circleimageview.CircleImageView
import app.imageloader.ImageLoader

class MemberApplyAdapter(
    layoutHelper: LayoutHelper,
    context: Context,
    private val imageLoader: ImageLoader
) :
    BaseDelegateAdapter<GroupApply>(layoutHelper, context, null) {

    /*** MemberAction Listener */
    var onItemClickListener: MemberActionListener? = null

    /** 是否展示LoadMore */
    var showLoadMore = false

    /*** Load more click listener */
    var loadNextListener: LoadNextListener? = null

    /**
     * Passed unchanged to onLoadNext; nothing in this adapter changes it.
     */
    var progressStatus = 1

    override fun onBindItem(holder: RecyclerViewHolder, position: Int, viewType: Int) {
        // View types: 10 title, 100 load more, others member apply
        when (viewType) {
            10 -> {
                holder.setText(R.id.tv_food_list_title, "MEMBERS")
            }
            100 -> {
                // Binding resets the spinner to hidden, so the row can be tapped again.
                val progressBar = holder.getView(R.id.pb_loading) as ProgressBar
                progressBar.visibility = View.GONE
                holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_white))
                holder.getConvertView().setOnClickListener { v -> onLoadMoreClick(progressBar, this, v) }
            }
            else -> {
                // Position 0 is the title, so the data index is position - 1.
                val data = mDataList[position - 1]
                val memberImage = holder.getView(R.id.civ_member_profile) as CircleImageView
                val planImage = holder.getView(R.id.iv_plan) as CircleImageView
                val applyButton = holder.getView(R.id.tv_member_apply) as TextView
                // The images, texts and member click are bound only when a sender is present; the
                // apply button is wired in either case.
                data.sender?.let {
                    Glide.with(mContext).load(it.profilePhotoUrl)
                        .apply(RequestOptions().placeholder(R.drawable.avatar_default))
                        .into(memberImage)

                    // A lossPlan with no entry in AppDefaults.defaultConfig falls back to resource
                    // id 0.
                    imageLoader.loadResource(
                        mContext, AppDefaults.defaultConfig[it.lossPlan] ?: 0, planImage
                    )

                    holder.apply {
                        setText(R.id.tv_member_name, it.displayedName ?: "")
                        setText(R.id.tv_member_about, it.about ?: "")
                        getConvertView().setOnClickListener { v -> onMemberClick(this@MemberApplyAdapter, it, v) }
                    }
                }
                applyButton.setOnClickListener { v -> onApplyClick(this, data, v) }
            }
        }
    }

    /**
     * Three applications with showLoadMore set give 3 + 1 + 1 = 5 rows. An empty or null list
     * gives 0, so neither the title nor the load-more row appears.
     */
    override fun getItemCount() = if (mDataList.isNullOrEmpty()) 0 else mDataList.size + 1 + if (showLoadMore)  1 else 0

    /**
     * With 3 items, position 0 is the title and position 4 is load-more only when showLoadMore is
     * set. Every other position is a member row (30).
     */
    override fun getItemViewType(position: Int) = when (position) {
        0 -> 10
        mDataList.size + 1 -> {
            if (showLoadMore) {
                100
            } else {
                30
            }
        }
        else -> 30
    }

    /**
     * Unknown view types fall back to the member layout.
     */
    override fun getLayoutId(viewType: Int) = when (viewType) {
        10 -> R.layout.item_food_list_title
        30 -> R.layout.item_member_apply
        100 -> R.layout.layout_load_more
        else -> R.layout.item_member_apply
    }

    companion object {

        /*** 点击事件：点击用户 */
        @JvmStatic
        fun onMemberClick(adapter: MemberApplyAdapter, profile: CommunityUser, v: View) {
            adapter.onItemClickListener?.onMemberClick(profile)
        }

        /*** 点击事件：点击Apply */
        @JvmStatic
        fun onApplyClick(adapter: MemberApplyAdapter, data: GroupApply, v: View) {
            adapter.onItemClickListener?.onApplyClick(data)
        }

        /*** 点击事件：点击Load More */
       @JvmStatic
        fun onLoadMoreClick(
            progressBar: ProgressBar,
            adapter: MemberApplyAdapter,
            v: View) {
            // Only a hidden spinner starts a request, so taps while loading are ignored. With no
            // listener nothing happens and the spinner stays hidden.
            if (progressBar.visibility == View.GONE) {
                adapter.loadNextListener?.let {
                    // run makes progressStatus the receiver, so this is the status value handed to
                    // onLoadNext.
                    adapter.progressStatus.run {
                        it.onLoadNext(this)
                        // Start loading
                        progressBar.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
