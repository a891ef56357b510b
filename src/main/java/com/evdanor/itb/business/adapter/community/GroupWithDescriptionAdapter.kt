/*
 * Binds one group row showing a rounded logo, the name, a pluralised member count, an unread badge
 * and a join or learn-more button. Each bind sets every view it touches, because rows are recycled
 * and state from an earlier item would otherwise stay visible. The join button and the whole row
 * each get a GroupDescriptionClickListener built from this adapter and the bound item, told apart
 * only by the integer passed with them.
 */
package com.evdanor.itb.business.adapter.community

import android.view.LayoutInflater
import android.view.ViewGroup
import app.callbacks.GroupDescriptionClickListener
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.ItemGroupsWithDescriptionBinding
import com.evdanor.itb.business.ui.community.GroupActionCallback
import com.evdanor.itb.common.adapter.ViewBindingAdapter
import com.evdanor.itb.common.entities.QuabetroFreshGroup
import com.evdanor.itb.common.utils.DisplayUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import app.imageloader.GlideImageLoader
import app.imageloader.ImageLoader
import views.hide
import views.show

class GroupWithDescriptionAdapter(
    val imageLoader: ImageLoader,
    val onItemClick: GroupActionCallback,
    val onJoinClick: GroupActionCallback
) : ViewBindingAdapter<ItemGroupsWithDescriptionBinding, QuabetroFreshGroup>() {

    val source = "Search"

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ) = ItemGroupsWithDescriptionBinding.inflate(inflater, parent, false)

    override fun onBind(binding: ItemGroupsWithDescriptionBinding, data: QuabetroFreshGroup, position: Int) {
        with(binding) {
            // Inside this block unqualified names resolve to the item first, so group, count and
            // canJoin come from it and "this" means the item. The image call below casts
            // imageLoader to GlideImageLoader, so any other ImageLoader given to the constructor
            // throws ClassCastException on the first bind. The logo is center-cropped, then
            // rounded by 20dp converted to pixels on the top-left and bottom-left corners only.
            with(data) {
                // Group image
                (imageLoader as GlideImageLoader).loadWithOptions(
                    binding.root.context,
                    group.logo,
                    ivGroupImage,
                    RequestOptions().placeholder(R.drawable.ic_placeholder_group_small_first_and_last)
                        .transform(
                            CenterCrop(),
                            DisplayUtils.dpToPx(20, root.context).toFloat()
                                .let { GranularRoundedCorners(it, 0f, 0f, it) }
                        )
                )
                // Group name
                tvGroupName.text = group.name
                // Group member count
                tvGroupMembers.text = with(root.resources) {
                    // The member count is passed twice: once to pick the plural form and once as
                    // the format argument, so in English 1 picks the singular entry and 12 the
                    // plural one, each showing the number.
                    getQuantityString(
                        R.plurals.member_amount,
                        group.memberAmount,
                        group.memberAmount
                    )
                }
                // Group notification count
                if (group.isJoined && count > 0) {
                    // The badge needs both conditions: a joined group with count 3 shows "3",
                    // while a group not joined, or a count of 0 or less, takes the else branch.
                    tvNotificationCount.text = count.toString()
                    tvNotificationCount.show()
                } else {
                    // Hidden explicitly because a recycled row may still show a badge from its
                    // previous item.
                    tvNotificationCount.hide()
                }
                tvDescription.setText(R.string.quabetro_fresh_description)
                tvGroupJoin.isSelected = group.isJoined
                tvGroupJoin.setBackgroundResource(R.drawable.bg_following_text_button)
                // canJoin takes precedence: when false the label is learn more whatever the joined
                // state, and only when true does isJoined choose between joined and join.
                tvGroupJoin.setText(
                    if (canJoin)
                        if (group.isJoined) R.string.text_joined else R.string.text_join
                    else
                        R.string.text_learn_more
                )
                // Here "this" is the bound item and the adapter is passed qualified; the button
                // listener gets 0 and the row listener below gets 1.
                tvGroupJoin.setOnClickListener(
                    GroupDescriptionClickListener(
                        this@GroupWithDescriptionAdapter,
                        this, 0
                    )
                )
                // Item click listener
                root.setOnClickListener(
                    GroupDescriptionClickListener(
                        this@GroupWithDescriptionAdapter,
                        this, 1
                    )
                )
            }
        }

    }
}
