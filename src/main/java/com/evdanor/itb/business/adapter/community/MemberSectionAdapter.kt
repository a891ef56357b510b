/*
 * Shows a titled section of community members, with an optional loading row at the end. The layout
 * matches the applications list: the title at position 0, members at 1..n read from
 * mDataList[position - 1], and a spinner row after them when showLoadMore is set. Here the spinner
 * shows as soon as it is bound and has no click handler, and member rows add a coach badge.
 * Tapping a member calls onItemClickListener.onMemberClick through the companion onUserClick.
 */
package com.evdanor.itb.business.adapter.community

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.alibaba.android.vlayout.LayoutHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.MemberActionListener
import com.evdanor.itb.common.adapter.BaseDelegateAdapter
import com.evdanor.itb.common.adapter.RecyclerViewHolder
import com.evdanor.itb.common.entities.CommunityUser
import com.evdanor.itb.common.utils.AppDefaults
import de.hdodenhof.circleimageview.CircleImageView

class MemberSectionAdapter(
    layoutHelper: LayoutHelper,
    context: Context,
    private val title: String
) : BaseDelegateAdapter<CommunityUser>(layoutHelper, context, null) {

    /*** MemberAction Listener */
    var onItemClickListener: MemberActionListener? = null

    /** Whether to show LoadMore */
    var showLoadMore = false

    var progressStatus = 1

    override fun onBindItem(holder: RecyclerViewHolder, position: Int, viewType: Int) {
        // View types: 10 title, 100 loading, others member
        when (viewType) {
            10 -> {
                // The title comes from the constructor, so each section instance can carry its own
                // heading.
                holder.setText(R.id.tv_food_list_title, title)
            }
            100 -> {
                val progressBar = holder.getView(R.id.pb_loading) as ProgressBar
                progressBar.visibility = View.VISIBLE
                holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_white))
            }
            else -> {
                // Skips the title row at position 0.
                val data = mDataList[position - 1]
                val memberImage = holder.getView(R.id.civ_member_profile) as CircleImageView
                val planImage = holder.getView(R.id.iv_plan) as CircleImageView

                Glide.with(mContext).load(data.profilePhotoUrl)
                    .apply(RequestOptions().placeholder(R.drawable.avatar_default))
                    .into(memberImage)

                // Loads whatever AppDefaults.defaultConfig maps the member's lossPlan to; a
                // missing key gives null as the model.
                Glide.with(mContext)
                    .load(AppDefaults.defaultConfig[data.lossPlan])
                    .into(planImage)

                holder.setText(R.id.tv_member_name, data.displayedName ?: "")
                holder.setText(R.id.tv_member_about, data.about ?: "")
                // The coach badge is set from isCoach on every bind.
                holder.setVisible(R.id.tv_user_coach, data.isCoach)
                holder.getConvertView().setOnClickListener { v -> onUserClick(this, data, v) }
            }
        }
    }

    /**
     * Two members without load-more give 2 + 1 + 0 = 3 rows; an empty or null list gives none.
     */
    override fun getItemCount() = if (mDataList.isNullOrEmpty()) 0 else mDataList.size + 1 + if (showLoadMore) 1 else 0

    override fun getItemViewType(position: Int) = when (position) {
        0 -> 10
        // The row after the last member is the spinner only when showLoadMore is set; otherwise
        // that position lies past the end.
        mDataList.size + 1 -> if (showLoadMore) {
            100
        } else {
            20
        }
        else -> 20
    }

    /**
     * Unknown view types fall back to the member layout.
     */
    override fun getLayoutId(viewType: Int) = when (viewType) {
        10 -> R.layout.item_food_list_title
        20 -> R.layout.item_section_member
        100 -> R.layout.layout_loading
        else -> R.layout.item_section_member
    }

    companion object {

        /*** 点击事件：点击用户 */
        @JvmStatic
        fun onUserClick(adapter: MemberSectionAdapter, profile: CommunityUser, v: View) {
            adapter.onItemClickListener?.onMemberClick(profile)
        }
    }
}
