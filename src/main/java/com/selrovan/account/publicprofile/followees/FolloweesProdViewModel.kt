package com.selrovan.account.publicprofile.followees

import androidx.lifecycle.viewModelScope
import com.evdanor.itb.common.entities.CommunityUser
import com.evdanor.itb.common.eventbus.CommunityEvents
import com.evdanor.itb.common.utils.AndroidToaster
import com.evdanor.itb.common.utils.FolloweesFetcher
import repository.ClientConfigurator
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Loads followers or followings from the repository and keeps rows in sync with follow changes
 * posted on the event bus.
 */
class FolloweesProdViewModel(
    private val communityRepository: ClientConfigurator,
    private val resourceFetcher: AndroidToaster,
    private val eventBus: EventBus
) : FolloweesViewModel() {
    var mode: FolloweeMode = FolloweeMode.FOLLOWERS
    var userId: String? = null
    private var users: List<CommunityUser> = emptyList()
    private var canLoadMore = true

    private val paginator =
        FolloweesFetcher().also { fetcher ->
            fetcher.viewModel = this
            fetcher.refreshing = true
            fetcher.pendingResult = users
        }

    private var fetchJob: Job? = null

    /**
     * The subscription lasts for the view model's lifetime and is released in onCleared.
     */
    init {
        fetchFollowees()
        eventBus.register(this)
    }

    override fun toggleFollow(id: String) {
        // Unknown ids are ignored; only users already in the list can be toggled.
        val user = users.find { it.id == id } ?: return

        viewModelScope.launch {
            if (user.isFollowed) {
                communityRepository.unfollowUser(id)
            } else {
                communityRepository.followUser(id)
            }
            // Posts the inverse of the flag read before the call; onCommunityEvent then updates
            // the row.
            EventBus.getDefault().post(CommunityEvents.FollowEvent(id, !user.isFollowed))
        }
    }

    private fun fetchFollowees() {
        viewModelScope.launch {
            // Nothing is fetched when there is no current user.
            val user = communityRepository.user ?: return@launch
            // Without an explicit userId, the current user's own list is loaded.
            val userID = userId ?: user.id
            when (mode) {
                FolloweeMode.FOLLOWERS -> paginator.fetchFollowers(userID)
                FolloweeMode.FOLLOWING -> paginator.fetchFollowings(userID)
            }
        }
    }

    override fun onRowDisplayed(row: FolloweeRowData) {
        // A row not found gives -1, which never triggers loading.
        val index = state.value.users.indexOf(row)
        // Load the next page once the last row becomes visible
        if (state.value.users.isNotEmpty() && index >= mutableState.value.users.size - 1 && canLoadMore) {
            paginator.loadNextPage()
        }
    }

    override fun isFollowing(userId: String): Boolean {
        return users.firstOrNull { it.id == userId }?.isFollowed ?: false
    }

    override fun onCleared() {
        eventBus.unregister(this)
        super.onCleared()
    }

    /**
     * Delivered on the main thread, so state updates happen there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommunityEvent(event: CommunityEvents.FollowEvent) {
        val index = users.indexOfFirst { it.id == event.userId }
        // Events for users not shown in this list are ignored.
        if (index < 0) return

        val user = users[index]
        user.isFollowed = event.isFollowed
        users =
            users.toMutableList()
                .also { mutable ->
                    mutable[index] = user
                }

        // Rows without an id get a fresh random UUID on every rebuild, so their ids are not
        // stable.
        mutableState.value =
            mutableState.value.copy(
                users =
                users.map { user ->
                    FolloweeRowData(
                        id = user.id ?: UUID.randomUUID().toString(),
                        name = user.name.orEmpty(),
                        description = user.about,
                        profileImage = user.profilePhotoUrl,
                        isFollowing = user.isFollowed,
                    )
                },
            )
    }
}
