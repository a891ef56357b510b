/*
 * Binds one group row per GroupWithNotificationCount into a vertical list whose top and bottom
 * rows round their left image corners. The corner shape and placeholder are chosen from the row's
 * position and the list's last index at bind time. Each row shows name, member count, an unread
 * badge and a join button. The join button becomes an inert owner badge when the user id passed in
 * owns the group. Clicks on the button and on the row are handed to GroupsSmallItemClickListener
 * with this adapter, the item and a number telling them apart.
 */
package com.evdanor.itb.business.adapter.community

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.ItemGroupsSmallBinding
import com.evdanor.itb.common.adapter.ViewBindingAdapter
import com.evdanor.itb.common.entities.GroupWithNotificationCount
import app.callbacks.GroupsSmallItemClickListener
import com.evdanor.itb.common.utils.DisplayUtils
import app.views.hide
import app.views.show
import app.imageloader.ImageLoader
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions

class GroupsSmallItemAdapter(
    private val imageLoader: ImageLoader,
    val source: String,
    private val userId: String,
    val onItemClick: (GroupWithNotificationCount, String) -> Unit,
    val onJoinClick: (GroupWithNotificationCount, String) -> Unit
) : ViewBindingAdapter<ItemGroupsSmallBinding, GroupWithNotificationCount>() {

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemGroupsSmallBinding {
        return ItemGroupsSmallBinding.inflate(inflater, parent)
    }

    override fun onBind(binding: ItemGroupsSmallBinding, item: GroupWithNotificationCount, position: Int) {

        val context = binding.root.context
        val glideOptions: RequestOptions = when {
            // Order matters here. A lone row is both first and last, so it must be matched before
            // the plain first-row case. The first, last and lone rows get the 20dp option with
            // their outer left corners, and middle rows get neither.
            position == 0 && data.lastIndex == 0 -> {
                RequestOptions()
                    .placeholder(R.drawable.ic_placeholder_group_small_first_and_last)
                    .transform(CenterCrop(), GranularRoundedCorners(DisplayUtils.dpToPx(20, context).toFloat(), 0f, 0f, DisplayUtils.dpToPx(20, context).toFloat()))
            }

            // In a three-row list, position 0 has lastIndex 2, so it falls here and rounds only
            // the top-left corner. Position 2 matches the next case and rounds only the
            // bottom-left corner, and position 1 falls through to the plain crop.
            position == 0 -> {
                RequestOptions()
                    .placeholder(R.drawable.ic_placeholder_group_small_first)
                    .transform(CenterCrop(), GranularRoundedCorners(DisplayUtils.dpToPx(20, context).toFloat(), 0f, 0f, 0f))
            }

            position == data.lastIndex -> {
                RequestOptions()
                    .placeholder(R.drawable.ic_placeholder_group_small_last)
                    .transform(CenterCrop(), GranularRoundedCorners(0f, 0f, 0f, DisplayUtils.dpToPx(20, context).toFloat()))
            }

            else -> {
                RequestOptions()
                    .placeholder(R.drawable.ic_placeholder_group_small_any)
                    .transform(CenterCrop())
            }
        }

        // The chosen options carry both the crop and the corner transform, so the image shape
        // follows the row position picked above.
        imageLoader.loadWithOptions(context, item.group.logo, binding.image, glideOptions)

        binding.nameText.text = item.group.name

        binding.membersText.text = context.resources.getQuantityString(R.plurals.member_amount, item.group.memberAmount, item.group.memberAmount)

        // The badge needs both membership and a positive count. The else branch hides it so a
        // recycled view does not keep a previous group's number.
        if (item.group.isJoined && item.count > 0) {
            binding.notificationCount.text = item.count.toString()
            binding.notificationCount.show()
        } else {
            binding.notificationCount.hide()
        }

        // A plain string comparison, so the owner branch is taken only when the ids match exactly.
        val isOwner = userId == item.group.ownerId

        binding.joinText.run {
            // Both branches set selection, background, text and click listener. This keeps a
            // recycled view from carrying the other branch's look or handler.
            if (isOwner) {
                isSelected = false
                setBackgroundResource(R.drawable.shape_solid_yellow_20)
                setText(R.string.owner)
                // The owner badge takes clicks without doing anything
                setOnClickListener { }
            } else {
                isSelected = item.group.isJoined
                setBackgroundResource(R.drawable.bg_following_text_button)
                setText(if (item.group.isJoined) R.string.text_joined else R.string.text_join)
                // The join button is tagged 0 here, while the whole row below is tagged 1.
                setOnClickListener(GroupsSmallItemClickListener(this@GroupsSmallItemAdapter, item, 0))
            }
        }

        binding.root.setOnClickListener(GroupsSmallItemClickListener(this, item, 1))
    }
}
