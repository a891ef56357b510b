/*
 * Loads a paged, filtered post feed into feed, keeping every page received so far in
 * communityData. The criteria sit in filter, and category and tag are also kept here for the
 * title. filterByCategory and filterByTag each set one criterion and clear the other, then refresh
 * goes back to page 1, empties the collected posts and calls loadPosts.
 */
package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.MutableLiveData
import app.extensions.subscribeIntoLiveData
import com.evdanor.itb.business.bean.CommunityData
import com.evdanor.itb.business.bean.FilterPostBean
import com.evdanor.itb.business.bean.PostType
import com.evdanor.itb.business.repository.CommunityRepository
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.entities.Resource
import community.CommunityHandler
import community.PostHandler
import community.SharingHandler
import com.evdanor.itb.business.repository.UserRepository

class FilteredFeedViewModel(
    val communityRepository: CommunityRepository,
    val userRepository: UserRepository,
    postHandler: PostHandler,
    sharingHandler: SharingHandler,
    communityHandler: CommunityHandler
) : BaseViewModel(),
    PostHandler by postHandler,
    SharingHandler by sharingHandler,
    CommunityHandler by communityHandler {

    /**
     * Page the next loadPosts asks for. No method here raises it, so a caller must raise it before
     * asking for the following page.
     */
    var page = 1

    val feed = MutableLiveData<Resource<List<Post>>>()
    val filter = FilterPostBean()
    val communityData = CommunityData()

    var postType: PostType? = null
    // Its setter takes another JVM name: SharingHandler.setCategory, delegated here, holds the plain one.
    @set:JvmName("setFilterCategory")
    var category: String? = null
    var tag: String? = null
    var firstLoad = true

    fun loadPosts() {
        val page = page
        filter.page = page
        communityRepository.getPosts(filter)
            .map {
                // The first page replaces whatever was loaded before
                if (this.page == 1) {
                    firstLoad = false
                    communityData.clearAll()
                }
                communityData.addAllItems((it as CommunityData).normalPosts.orEmpty())
                // Emits the whole collected list, so feed holds every page loaded so far and not
                // only the newest.
                communityData.normalPosts.orEmpty()
            }
            .subscribeIntoLiveData(disposables, feed)
    }

    fun refresh() {
        page = 1
        communityData.clearAll()
        firstLoad = true
        loadPosts()
    }

    fun filterByCategory(name: String?) {
        category = name
        // A null or empty name is still stored, but the filter and the feed stay as they were.
        if (!name.isNullOrEmpty()) {
            filter.category = name
            // Category and tag exclude each other: setting one blanks the other and sets the post
            // type to NONE.
            filter.postType = PostType.NONE
            filter.tag = ""

            refresh()
        }
    }

    fun filterByTag(tagName: String?) {
        tag = tagName
        if (!tagName.isNullOrEmpty()) {
            filter.tag = tagName
            filter.postType = PostType.NONE
            filter.category = ""

            refresh()
        }
    }

    /**
     * Category comes before tag, and spaces are removed: the category "Home Decor" gives
     * "#homedecor".
     */
    fun getFilterTitle(): String {
        return when {
            !category.isNullOrEmpty() -> {
                "#${category.orEmpty()}".replace(" ", "").lowercase()
            }
            !tag.isNullOrEmpty() -> {
                "#${tag.orEmpty()}".replace(" ", "").lowercase()
            }
            else -> {
                postType?.title.toString()
            }
        }
    }
}
