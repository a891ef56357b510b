/*
 * Shows a list of groups that can be invited, each row with a logo, a name, a member count and an
 * Invite button. The row's position picks the logo placeholder and which corners are rounded.
 * Click handlers change the bound Group's isCheck in place and pass the same object to the
 * callbacks. submitList, addGroup and removeGroup replace the whole list through setData, while
 * updateOrAdd finds an entry by id and updates it in place.
 */
package com.evdanor.itb.business.adapter.community

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.ItemGroupsSmallBinding
import com.evdanor.itb.common.adapter.ViewBindingAdapter
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.utils.DisplayUtils
import app.imageloader.ImageLoader

/**
 * Rows for inviting to groups. Both the Invite button and the whole row toggle the group's isCheck
 * and report it through onInviteeIconClick; the Invite button also sends the invite through onGroupClick.
 */
class InviteToGroupsAdapter(
    private val imageLoader: ImageLoader,
    val onInviteeIconClick: (Group) -> Unit,
    val onGroupClick: (Group) -> Unit,
) : ViewBindingAdapter<ItemGroupsSmallBinding, Group>() {

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemGroupsSmallBinding {
        return ItemGroupsSmallBinding.inflate(inflater, parent)
    }

    override fun onBind(binding: ItemGroupsSmallBinding, item: Group, position: Int) {
        // This shadows the bound item with the entry at position in data, so every click
        // handler below acts on that list entry.
        val item = data[position]

        binding.root.context.run {
            // Placeholder and rounded corners depend on the item's place in the list
            val radius = DisplayUtils.dpToPx(20, this).toFloat()
            // The combined case is tested first because a one-item list passes both later tests.
            // Glide's corner order is top-left, top-right, bottom-right, bottom-left, so a lone
            // row rounds both left corners, the first row rounds only top-left, the last row
            // rounds only bottom-left, and middle rows stay square. The radius is 20dp.
            val options: RequestOptions = if (position == 0 && position == data.lastIndex) {
                RequestOptions()
                    .placeholder(R.drawable.ic_placeholder_group_small_first_and_last)
                    .transform(CenterCrop(), GranularRoundedCorners(radius, 0f, 0f, radius))
            } else if (position == 0) {
                RequestOptions()
                    .placeholder(R.drawable.ic_placeholder_group_small_first)
                    .transform(CenterCrop(), GranularRoundedCorners(radius, 0f, 0f, 0f))
            } else if (position == data.lastIndex) {
                RequestOptions()
                    .placeholder(R.drawable.ic_placeholder_group_small_last)
                    .transform(CenterCrop(), GranularRoundedCorners(0f, 0f, 0f, radius))
            } else {
                RequestOptions()
                    .placeholder(R.drawable.ic_placeholder_group_small_any)
                    .transform(CenterCrop())
            }

            imageLoader.loadWithOptions(this, item.logo, binding.image, options)

            binding.nameText.text = item.name
            // getQuantityString picks the plural form from memberAmount and also fills it into the
            // string as the format argument.
            binding.membersText.text = resources.getQuantityString(
                R.plurals.member_amount, item.memberAmount, item.memberAmount
            )

            // The button is highlighted for joined groups as well as checked ones. For the label,
            // Joined takes precedence over Invited.
            val isSelected = item.isJoined || item.isCheck
            with(binding.joinText) {
                this.isSelected = isSelected
                setBackgroundResource(R.drawable.bg_following_text_button)
                text = if (item.isJoined) "Joined" else if (item.isCheck) "Invited" else "Invite"
                setOnClickListener {
                    // A joined group always takes the else branch, so tapping its button reports
                    // it through both callbacks again. The handler changes isCheck but not the
                    // label or highlight, so the row shows its new state only when it is bound
                    // again.
                    if (item.isCheck && !item.isJoined) {
                        item.isCheck = false
                        onInviteeIconClick(item)
                    } else {
                        item.isCheck = true
                        onGroupClick(item)
                        onInviteeIconClick(item)
                    }
                }
            }


            binding.root.apply {
                // A row tap toggles isCheck the same way as the button but never calls
                // onGroupClick.
                setOnClickListener {
                    if (item.isCheck && !item.isJoined) {
                        item.isCheck = false
                        onInviteeIconClick(item)
                    } else {
                        item.isCheck = true
                        onInviteeIconClick(item)
                    }
                }
            }

        }
    }

    /**
     * Replaces the entire list with the given groups.
     */
    fun submitList(groups: List<Group>) = setData(groups)

    fun addGroup(group: Group) = setData(data + group)

    /**
     * Matching is by id, not equality. When ids repeat, only the first match is updated. When
     * nothing matches, the group is appended at the end.
     */
    fun updateOrAdd(group: Group) {
        val index = data.indexOfFirst { it.id == group.id }
        if (index >= 0) updateItemAtPosition(group, index) else addGroup(group)
    }

    /**
     * Drops every entry whose id equals the group's id.
     */
    fun removeGroup(group: Group) = setData(data.filter { it.id != group.id })
}
