/*
 * Renders a two-row section for a vlayout delegate list: a fixed title row, then a row holding a
 * horizontal RecyclerView of suggested group cards. The outer adapter creates one nested adapter
 * at construction and attaches it on every bind, so group data and listeners passed to the outer
 * adapter are forwarded to it and survive rebinding. Each card loads the group logo with rounded
 * top corners over a matching placeholder, shows name, formatted member count and join state, and
 * reports clicks tagged "Suggested".
 */
package com.evdanor.itb.business.adapter.community

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.SearchGroupAdapter
import com.evdanor.itb.common.adapter.BaseDelegateAdapter
import com.evdanor.itb.common.adapter.BaseRecyclerAdapter
import com.evdanor.itb.common.adapter.RecyclerViewHolder
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.utils.CountFormatter
import com.evdanor.itb.common.utils.DisplayUtils
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners

class GroupSuggestAdapter(
    layoutHelper: LayoutHelper,
    context: Context
) : BaseDelegateAdapter<String>(layoutHelper, context, null) {
    /**
     * One nested adapter shared by every bind of the carousel row; updateGroups and both listener
     * setters write straight into it.
     */
    private val headerAdapter: HeaderGroupAdapter

    init {
        headerAdapter = HeaderGroupAdapter(mContext, null)
    }

    /**
     * Codes 40 and 101 are the ones getItemViewType returns; any other code falls back to the
     * suggest layout.
     */
    override fun getLayoutIdForViewType(viewType: Int): Int {
        return when (viewType) {
            40 -> R.layout.item_group_suggest
            101 -> R.layout.item_food_list_title
            else -> R.layout.item_group_suggest
        }
    }

    /**
     * The carousel row gets a new horizontal LinearLayoutManager on each bind but always the same
     * headerAdapter, so groups supplied before or after binding appear.
     */
    override fun bindHolder(holder: RecyclerViewHolder, position: Int, viewType: Int) {
        if (101 == viewType) {
            holder.setText(R.id.tv_food_list_title, "SUGGESTED FOR YOU")
        } else {
            val rvFoodSuggest = holder.getView(R.id.rv_group_suggest) as RecyclerView
            val manager = LinearLayoutManager(mContext)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            rvFoodSuggest.layoutManager = manager
            rvFoodSuggest.adapter = headerAdapter
        }
    }

    /**
     * Replaces the carousel cards only; the outer count stays at two, so an empty list still shows
     * the title and an empty carousel row.
     */
    fun updateGroups(dataSource: List<Group>) {
        headerAdapter.updateDataList(dataSource)
    }

    override fun getItemCount(): Int {
        return 2
    }

    /**
     * Position 0 is the title row (101); every other position is the carousel row (40).
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            101
        } else 40
    }

    class HeaderGroupAdapter(context: Context, list: List<Group>?) :
        BaseRecyclerAdapter<Group>(context, list) {
        private var itemClickListener: SearchGroupAdapter.OnItemClickListener? = null
        private var joinGroupListener: SearchGroupAdapter.OnJoinGroupListener? = null
        override fun bindData(holder: RecyclerViewHolder, pos: Int, item: Group) {
            // The group is read from mData at pos; the item argument is not used.
            val group: Group = mData[pos]
            val imageView = holder.getView(R.id.iv_brand_icon) as ImageView
            val joined = holder.getView(R.id.tv_group_join) as TextView
            // Rounding is 8 on the top-left and top-right corners and 0 on the bottom ones,
            // applied after centerCrop; the thumbnail request shows the placeholder with the same
            // corners until the logo arrives.
            Glide.with(mContext)
                .load(group.logo)
                .apply(
                    RequestOptions().centerCrop().transform(
                        GranularRoundedCorners(8f, 8f, 0f, 0f)
                    )
                )
                .thumbnail(loadPlaceholder(mContext, R.drawable.ic_group_placeholder, 8))
                .into(imageView)
            // A null name shows empty text.
            holder.setText(R.id.tv_group_name, group.name ?: "")
            holder.setText(R.id.tv_group_count, CountFormatter.format(group.memberAmount))
            // The selected state and the label both follow isJoined, so the button style and text
            // stay in step.
            joined.isSelected = group.isJoined
            joined.setText(if (group.isJoined) R.string.text_joined else R.string.text_join)
            val layoutParams =
                holder.itemView.layoutParams as RecyclerView.LayoutParams
            // Margins are reset in pixels on every bind (8 dp left, 2 dp right, 5 dp top) and
            // reassigned so the view relayouts.
            layoutParams.leftMargin = DisplayUtils.dpToPx(8, mContext)
            layoutParams.rightMargin = DisplayUtils.dpToPx(2, mContext)
            layoutParams.topMargin = DisplayUtils.dpToPx(5, mContext)
            holder.itemView.layoutParams = layoutParams
            // Each bind replaces the click handlers with ones capturing this card's group; a null
            // listener makes the click do nothing.
            holder.itemView.setOnClickListener { view: View ->
                if (itemClickListener != null) {
                    itemClickListener!!.onGroupClick(group, "Suggested")
                }
            }
            // Join clicks are forwarded only for groups not yet joined; tapping a joined card's
            // button does nothing.
            joined.setOnClickListener { view: View ->
                if (!group.isJoined) {
                    if (joinGroupListener != null) {
                        joinGroupListener!!.onJoinGroup(group, "Suggested")
                    }
                }
            }
        }

        override fun getItemLayoutId(viewType: Int): Int {
            return R.layout.item_group_suggest_item
        }

        fun setOnItemClickListener(listener: SearchGroupAdapter.OnItemClickListener?) {
            itemClickListener = listener
        }

        fun setOnJoinGroupListener(listener: SearchGroupAdapter.OnJoinGroupListener?) {
            joinGroupListener = listener
        }
    }

    /**
     * Forwarded to the nested adapter, which keeps the listener across rebinds.
     */
    fun setOnItemClickListener(listener: SearchGroupAdapter.OnItemClickListener?) {
        headerAdapter.setOnItemClickListener(listener)
    }

    fun setOnJoinGroupListener(listener: SearchGroupAdapter.OnJoinGroupListener?) {
        headerAdapter.setOnJoinGroupListener(listener)
    }

    companion object {
        // Placeholder drawable with the same top-rounded corners, shown while the logo loads
        private fun loadPlaceholder(
            context: Context,
            @DrawableRes id: Int,
            radius: Int
        ): RequestBuilder<Drawable> {
            // The radius is used as raw pixels on the two top corners only, matching the logo's
            // shape.
            return Glide.with(context).load(id).apply(
                RequestOptions()
                    .centerCrop()
                    .transform(GranularRoundedCorners(radius.toFloat(), radius.toFloat(), 0f, 0f))
            )
        }
    }
}
