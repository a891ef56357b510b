/*
 * Puts a GroupWithDescriptionAdapter section ahead of the paginated small-group rows and gives
 * both the same callbacks. The small rows unwrap item.group before passing it on.
 */
package com.evdanor.itb.business.adapter.community

import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.ui.community.GroupActionCallback
import app.imageloader.ImageLoader

class LossPlanGroupCategoryAdapter(
    imageLoader: ImageLoader,
    virtualLayoutManager: VirtualLayoutManager,
    userId: String,
    onItemClick: GroupActionCallback,
    onJoinClick: GroupActionCallback,
) : GroupsSmallPaginatedAdapter(
    imageLoader,
    virtualLayoutManager,
    userId,
    { item, source -> onItemClick(item.group, source) },
    { item, source -> onJoinClick(item.group, source) }
) {
    internal val descriptionAdapter = GroupWithDescriptionAdapter(imageLoader, onItemClick, onJoinClick)

    init {
        // Index 0 places the description section first.
        addAdapters(0, listOf(descriptionAdapter))
    }
}
