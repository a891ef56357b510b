/*
 * Shows a horizontal carousel of suggested groups as a single row inside a parent list. The outer
 * adapter holds at most one placeholder item, and binding that row attaches the nested
 * RecyclerView to one shared SuggestedGroupsAdapter, which keeps the group list. Each group card
 * shows a logo with rounded top corners, the name, a pluralised member count and a join state.
 * Taps on the card and on its join text both go through SuggestedGroupClickListener, separated by
 * the trailing number.
 */
package com.evdanor.itb.business.adapter.community

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.ItemGroupsBigBinding
import com.evdanor.itb.business.databinding.ItemGroupsHomeSuggestedBinding
import com.evdanor.itb.common.adapter.ViewBindingAdapter
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.utils.DisplayUtils
import com.evdanor.itb.common.utils.installListeners
import com.evdanor.itb.widget.decoration.HorizontalSpaceDecoration
import app.imageloader.ImageLoader
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import app.callbacks.SuggestedGroupClickListener
import tracker.CloseCommentsDialogListener
import tracker.MealPlanByIdCreator

class GroupsHomeSuggestedAdapter(
    imageLoader: ImageLoader,
    onItemClick: MealPlanByIdCreator,
    onJoinClick: CloseCommentsDialogListener
) : ViewBindingAdapter<ItemGroupsHomeSuggestedBinding, Any>() {

    /**
     * Built once and reused at every bind, so the group list set on it outlives any recycling of
     * the outer row.
     */
    private val suggestedGroupsAdapter = SuggestedGroupsAdapter(imageLoader, onItemClick, onJoinClick)

    fun updateVisibility(isVisible: Boolean) {
        // The inner adapter's data is read only at the moment of this call. Set the groups before
        // calling it, and call it again after they change. With no groups the outer row is removed
        // even when isVisible is true.
        setData(if (isVisible && suggestedGroupsAdapter.data.isNotEmpty()) listOf(Unit) else emptyList())
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemGroupsHomeSuggestedBinding {
        return ItemGroupsHomeSuggestedBinding.bind(inflater.inflate(R.layout.item_groups_home_suggested, parent, false))
    }

    override fun onBind(binding: ItemGroupsHomeSuggestedBinding, item: Any, position: Int) {
        // The same inner adapter is attached each time the single row binds, so a rebind keeps the
        // current groups without copying them.
        binding.recyclerView.adapter = suggestedGroupsAdapter

        binding.recyclerView.apply {
            installListeners()

            // The count guard adds the spacing decoration only on the first bind, so rebinding the
            // row does not stack extra 10-unit gaps.
            if (itemDecorationCount == 0) addItemDecoration(
                HorizontalSpaceDecoration(
                    binding.root.context,
                    false,
                    10
                )
            )
        }
    }

    class SuggestedGroupsAdapter(
        private val imageLoader: ImageLoader,
        val onItemClick: MealPlanByIdCreator,
        val onJoinClick: CloseCommentsDialogListener
    ) : ViewBindingAdapter<ItemGroupsBigBinding, Group>() {

        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemGroupsBigBinding {
            val view = inflater.inflate(R.layout.item_groups_big, parent, false)
            return ItemGroupsBigBinding.bind(view)
        }

        override fun onBind(binding: ItemGroupsBigBinding, item: Group, position: Int) {

            // The bound group is read from the adapter's data at this position
            val group = data[position]
            val context = binding.root.context

            val options = RequestOptions()
                .placeholder(R.drawable.ic_placeholder_group)
                .transform(CenterCrop(), DisplayUtils.dpToPx(20, context).toFloat().let { GranularRoundedCorners(it, it, 0f, 0f) })
            imageLoader.loadWithOptions(context, group.logo, binding.ivBrandIcon, options)

            binding.tvGroupName.text = group.name

            binding.tvGroupCount.text =
                context.resources.getQuantityString(R.plurals.member_amount, group.memberAmount, group.memberAmount)

            val joined = group.isJoined
            binding.tvGroupJoin.isSelected = joined
            binding.tvGroupJoin.setText(if (group.isJoined) R.string.text_joined else R.string.text_join)

            // The whole card is tagged 0 and the join text 1, and both listeners get this adapter
            // and the bound group.
            binding.root.setOnClickListener(SuggestedGroupClickListener(this, group, 0))
            binding.tvGroupJoin.setOnClickListener(SuggestedGroupClickListener(this, group, 1))
        }
    }
}
