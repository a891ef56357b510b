package com.evdanor.itb.business.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evdanor.itb.common.utils.ActionResult
import androidx.lifecycle.viewModelScope
import com.evdanor.itb.business.repository.GroupUnreadRepository
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.GroupWithNotificationCount
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.exception.ErrorHandler
import com.selrovan.tracker.glp1.GLPBannerRepository
import community.GroupJoinHandler
import di.Logger2
import com.evdanor.itb.business.repository.UserRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

class SearchGroupsViewModel(
    val groupRepository: GroupUnreadRepository,
    private val userRepository: UserRepository,
    private val glP1Repository: GLPBannerRepository,
    joinGroupHandler: GroupJoinHandler
) : BaseViewModel(), GroupJoinHandler by joinGroupHandler {

    val user: User? get() = userRepository.user

    var isSearching = false
    val groups = mutableListOf<GroupWithNotificationCount>()
    var page = 1
    private var searchJob: Job? = null
    /** The last search's keyword, category and sort; refreshGroups runs it again. */
    private var lastQuery = Triple("", "", "")

    private val query = MutableSharedFlow<Triple<String, String, String>?>()
    private val reset = MutableSharedFlow<Boolean>(replay = 1)
    /** Each search's state: loading, then the groups found so far, or the error. */
    val refreshTrigger = MutableSharedFlow<Resource<List<GroupWithNotificationCount>>>(replay = 1)
    /** A page after which no more groups come (the loss-plan category list stops paging). */
    val onNoDataUpdate = refreshTrigger.filter { it.status == Status.SUCCESS && !isSearching }
    /** Each page's request as it starts. */
    val startSearchFlow = refreshTrigger.filter { it.status == Status.LOADING }
    /** The joined groups found, as their unread counts come in. */
    val queryFlow = MutableSharedFlow<GroupWithNotificationCount>(extraBufferCapacity = 64)

    // Fills in the unread post count of each joined group and emits the ones that have unread posts
    suspend fun emitUnreadCounts(
        items: List<GroupWithNotificationCount>,
        collector: MutableSharedFlow<GroupWithNotificationCount>
    ) {
        for (item in items) {
            val id = item.group.id
            var count = 0
            if (id != null && item.group.isJoined) {
                count = groupRepository.requestUnreadCount(id).amount
            }
            item.count = count
            if (item.count > 0) {
                collector.emit(item)
            }
        }
    }

    suspend fun fetchGlp1Uri(): Uri? {
        return try {
            val config = glP1Repository.fetchBanners()
            config.url.takeIf { config.showBanner }?.let { url ->
                Uri.parse(url).buildUpon()
                    .appendQueryParameter("user_id", userRepository.user?.id ?: "")
                    .appendQueryParameter("email", userRepository.user?.email ?: "")
                    .build()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (error: Exception) {
            Logger2.logError(ErrorHandler.handleException(error))
            null
        }
    }

    fun searchGroups(
        search: String?,
        category: String?,
        sort: String?
    ) {
        page = 1
        groups.clear()
        searchJob?.cancel()
        lastQuery = Triple(search.orEmpty(), category.orEmpty(), sort.orEmpty())
        searchJob = viewModelScope.launch {
            SearchGroupsLoader(this@SearchGroupsViewModel, search.orEmpty(), category.orEmpty(), sort.orEmpty()).load()
        }
    }

    /** The groups of the last search again, from its first page (after a join changed them). */
    fun refreshGroups() {
        val (search, category, sort) = lastQuery
        searchGroups(search, category, sort)
    }

    /** The next page of a category's groups, added to those found so far. */
    fun loadMoreGroups(categoryId: String?, categoryName: String?) {
        page++
        searchJob = viewModelScope.launch {
            SearchGroupsLoader(this@SearchGroupsViewModel, "", categoryId.orEmpty(), categoryName.orEmpty()).load()
        }
    }

    /**
     * The next page of [keyword]'s groups; the screen sets page to 0 for a new keyword, whose first page starts the list
     * anew: the emptied list goes out first (the screen's initial state after typing), then the groups found.
     */
    fun search(keyword: String) {
        page += 1
        val firstPage = page == 1
        lastQuery = Triple(keyword, "", "")
        searchJob = viewModelScope.launch {
            if (firstPage) groups.clear().also { refreshTrigger.emit(Resource.success(emptyList())) }
            SearchGroupsLoader(this@SearchGroupsViewModel, keyword, "", "").load()
        }
    }

    /** The check before a join: INCOMPLETE without a username or a profile photo, else SUCCESS (CANCEL with no user). */
    fun observeGroupInvites(context: Context, requiresPro: Boolean): LiveData<ActionResult> {
        return MutableLiveData(profileStatus(userRepository.user, requiresPro))
    }

    fun clearUnreadCount(groupId: String) {
        groups.indexOfFirst { it.group.id == groupId }.takeIf { it >= 0 }?.let {
            groups[it].count = 0
        }
    }

    fun updateGroup(group: Group) {
        val listIndex = groups.indexOfFirst { it.group.id == group.id }.takeIf { it >= 0 }
        if (listIndex != null) {
            val iterator = groups.listIterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.group.id == group.id) {
                    iterator.set(
                        GroupWithNotificationCount(
                            group,
                            if (group.isJoined) item.count else 0
                        )
                    )
                }
            }
        } else {
            groups.add(GroupWithNotificationCount(group, 0))
        }
    }
}
