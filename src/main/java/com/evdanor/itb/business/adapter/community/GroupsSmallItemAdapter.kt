package com.evdanor.itb.business.adapter.community

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.ItemGroupsSmallBinding
import com.evdanor.itb.common.adapter.ViewBindingAdapter
import com.evdanor.itb.common.entities.GroupWithNotificationCount
import com.evdanor.itb.common.utils.DisplayUtils
import extensions.hide
import extensions.show
import app.imageloader.ImageLoader
import n1.i
import sf.b_2
import sf.c
import w1.h_2

/**
 * Vertical list of groups. The fixed source string is handed back with the item in both callbacks.
 */
class GroupsSmallItemAdapter(
    private val imageLoader: ImageLoader,
    private val source: String,
    private val userId: String,
    private val onItemClick: (GroupWithNotificationCount, String) -> Unit,
    private val onJoinClick: (GroupWithNotificationCount, String) -> Unit
) : ViewBindingAdapter<ItemGroupsSmallBinding, GroupWithNotificationCount>() {

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewBinding {
        return ItemGroupsSmallBinding.inflate(inflater, parent, false)
    }

    override fun onBind(binding: ViewBinding, item: Any, position: Int) {
        binding as ItemGroupsSmallBinding
        item as GroupWithNotificationCount

        val context = binding.root.context
        val glideOptions: h_2 = when {
            // Order matters here. A lone row is both first and last, so it must be matched before
            // the plain first-row case. The first, last and lone rows get the 20dp option with
            // their b_2 side, and middle rows get neither.
            position == 0 && data.lastIndex == 0 -> {
                h_2()
                    .t(R.drawable.ic_placeholder_group_small_first_and_last)
                    .H(i(), c(DisplayUtils.dpToPx(20, context), b_2.LEFT))
            }

            position == 0 -> {
                h_2()
                    .t(R.drawable.ic_placeholder_group_small_first)
                    .H(i(), c(DisplayUtils.dpToPx(20, context), b_2.TOP_LEFT))
            }

            position == data.lastIndex -> {
                h_2()
                    .t(R.drawable.ic_placeholder_group_small_last)
                    .H(i(), c(DisplayUtils.dpToPx(20, context), b_2.BOTTOM_LEFT))
            }

            else -> {
                h_2()
                    .t(R.drawable.ic_placeholder_group_small_any)
                    .D(i())
            }
        }

        imageLoader.loadImage(context, item.group.logo, binding.image, glideOptions)

        binding.nameText.text = item.group.name

        binding.membersText.text = context.resources.getQuantityString(R.plurals.member_amount, item.group.memberAmount, item.group.memberAmount)

        // The badge shows only for joined groups with a positive count. A zero or negative count
        // hides it.
        if (item.group.isJoined && item.count > 0) {
            binding.tvNotificationCount.text = item.count.toString()
            binding.tvNotificationCount.show()
        } else {
            binding.tvNotificationCount.hide()
        }

        // The owner of a group sees a fixed owner badge instead of the join toggle.
        val isOwner = userId == item.group.ownerId

        binding.joinText.run {
            if (isOwner) {
                // Selection, background, text and listener are all reset in both branches so a
                // recycled view keeps no state from its previous group.
                isSelected = false
                setBackgroundResource(R.drawable.shape_solid_yellow_20)
                setText(R.string.owner)
                // The owner badge takes clicks without doing anything
                setOnClickListener { }
            } else {
                isSelected = item.group.isJoined
                setBackgroundResource(R.drawable.bg_following_text_button)
                setText(if (item.group.isJoined) R.string.text_joined else R.string.text_join)
                setOnClickListener { onJoinClick(item, source) }
            }
        }

        binding.root.setOnClickListener { onItemClick(item, source) }
    }
}
