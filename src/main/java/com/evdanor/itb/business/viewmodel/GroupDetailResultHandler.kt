/*
 * Kind 0 merges a loaded page's posts into the view model and returns the merged data; any other
 * kind posts false to the loading state.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.business.bean.CommunityData

class GroupDetailResultHandler(
    val viewModel: GroupDetailViewModel,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val communityData = p1 as CommunityData
                viewModel.communityData.addAllItems(communityData.normalPosts)
                // True only if this page had posts and the merged list now holds more than one;
                // one post added to an empty list gives false.
                val hasPosts = communityData.normalPosts.isNotEmpty() &&
                        viewModel.communityData.normalPosts.size > 1
                viewModel.firstPage = hasPosts
                viewModel.communityData
            }
            else -> {
                viewModel.loadingLiveData.postValue(false)
                Unit
            }
        }
    }
}
