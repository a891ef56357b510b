package com.evdanor.itb.business.adapter.community

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.ItemGroupsSmallBinding
import com.evdanor.itb.business.ui.community.InviteToGroupsObserver
import com.evdanor.itb.business.ui.community.InviteUserToGroupFunction
import com.evdanor.itb.common.adapter.ViewBindingAdapter
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.utils.DisplayUtils
import imagecache.ImageCacheStrategy
import app.imageloader.GlideImageLoader
import app.imageloader.ImageLoader
import imageoptions.ImageOptions
import imagetransform.CornerType
import imagetransform.RoundedCornersTransform

/**
 * Rows for inviting to groups. Both the Invite button and the whole row toggle the group's isCheck
 * and report it through onItemClick.
 */
class InviteToGroupsAdapter(
    private val imageLoader: ImageLoader,
    private val onItemClick: InviteToGroupsObserver,
    private val onInviteClick: InviteUserToGroupFunction,
) : ViewBindingAdapter<ItemGroupsSmallBinding, Group>() {

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewBinding {
        return ItemGroupsSmallBinding.inflate(inflater, parent, false)
    }

    override fun onBind(binding: ItemGroupsSmallBinding, item: Group, position: Int) {
        // This shadows the bound item with the entry at position in getData(), so every click
        // handler below acts on that list entry.
        val item = getData()[position]

        binding.root.context.run {
            // Placeholder and rounded corners depend on the item's place in the list
            val options: ImageOptions = if (position == 0 && position == getData().lastIndex) {
                // A single-item list is both first and last, so it gets the LEFT corners rather
                // than only TOP_LEFT or BOTTOM_LEFT.
                ImageOptions()
                    .placeholder(R.drawable.ic_placeholder_group_small_first_and_last)
                    .transforms(
                        ImageCacheStrategy(),
                        RoundedCornersTransform(DisplayUtils.dpToPx(20, this), CornerType.LEFT)
                    )
            } else if (position == 0) {
                ImageOptions()
                    .placeholder(R.drawable.ic_placeholder_group_small_first)
                    .transforms(
                        ImageCacheStrategy(),
                        RoundedCornersTransform(DisplayUtils.dpToPx(20, this), CornerType.TOP_LEFT)
                    )
            } else if (position == getData().lastIndex) {
                ImageOptions()
                    .placeholder(R.drawable.ic_placeholder_group_small_last)
                    .transforms(
                        ImageCacheStrategy(),
                        RoundedCornersTransform(DisplayUtils.dpToPx(20, this), CornerType.BOTTOM_LEFT)
                    )
            } else {
                ImageOptions()
                    .placeholder(R.drawable.ic_placeholder_group_small_any)
                    .transform(ImageCacheStrategy())
            }

            (imageLoader as GlideImageLoader).loadWithOptions(this, item.logo, binding.image, options)

            binding.nameText.text = item.name
            // memberAmount both picks the plural form and fills the number, e.g. 1 gives the
            // singular string.
            binding.membersText.text = resources.getQuantityString(
                R.plurals.member_amount, item.memberAmount, item.memberAmount
            )

            // Joined takes precedence over isCheck for the label, so a joined group reads "Joined"
            // even when isCheck is also set.
            val isSelected = item.isJoined || item.isCheck
            with(binding.joinText) {
                this.isSelected = isSelected
                setBackgroundResource(R.drawable.bg_following_text_button)
                text = if (item.isJoined) "Joined" else if (item.isCheck) "Invited" else "Invite"
                // Only a checked, not-joined group is unchecked. Every other state, including
                // joined, sets isCheck and calls inviteUser before onChecked(true).
                setOnClickListener {
                    if (item.isCheck && !item.isJoined) {
                        item.isCheck = false
                        onItemClick.onChecked(item, false)
                    } else {
                        item.isCheck = true
                        onInviteClick.inviteUser(item)
                        onItemClick.onChecked(item, true)
                    }
                }
            }


            binding.root.apply {
                // This toggles like the button but never calls inviteUser. Neither listener
                // rebinds the row, so the label changes only on a later rebind.
                setOnClickListener {
                    if (item.isCheck && !item.isJoined) {
                        item.isCheck = false
                        onItemClick.onChecked(item, false)
                    } else {
                        item.isCheck = true
                        onItemClick.onChecked(item, true)
                    }
                }
            }

        }
    }
}
