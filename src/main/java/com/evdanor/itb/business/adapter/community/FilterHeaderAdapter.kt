/*
 * Shows a one-row filter header whose category rows pass taps to the host held in filterCallback.
 * The adapter's data holds one placeholder item, so there is one header row, and a tap does
 * nothing while filterCallback is null.
 */
package com.evdanor.itb.business.adapter.community

import android.view.LayoutInflater
import android.view.ViewGroup
import callbacks.CommunityHost
import com.evdanor.itb.business.databinding.ItemFilterHeaderBinding
import com.evdanor.itb.common.adapter.ViewBindingAdapter

class FilterHeaderAdapter : ViewBindingAdapter<ItemFilterHeaderBinding, Any>() {
    /**
     * Read when the tap happens, so setting it after binding still takes effect.
     */
    var filterCallback: CommunityHost? = null

    init {
        // A single placeholder item so the header is always rendered
        setData(listOf(Unit))
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemFilterHeaderBinding {
        return ItemFilterHeaderBinding.inflate(inflater, parent, false)
    }

    /**
     * The item is ignored; binding only wires the click listeners.
     */
    override fun onBind(binding: ItemFilterHeaderBinding, item: Any, position: Int) {
        binding.layoutCategoryFavs.setOnClickListener { filterCallback?.loadFavorites() }

        binding.layoutCategoryPosts.setOnClickListener { filterCallback?.loadMyPosts() }

        binding.layoutCategoryUsersLikeMe.setOnClickListener { filterCallback?.loadMyPosts() }
    }
}
