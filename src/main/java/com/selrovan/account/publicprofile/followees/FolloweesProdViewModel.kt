/*
 * Loads followers or followed users page by page through a FolloweesFetcher, which calls back into
 * addUsers, and turns each user into a row in the shared state flow. The raw users list backs
 * follow lookups and row rebuilding, while the state holds only derived rows. Follow changes
 * arrive as EventBus follow events that update the matching user and rebuild the rows; the view
 * model registers on the bus at construction and unregisters when cleared.
 */
package com.selrovan.account.publicprofile.followees

import androidx.lifecycle.viewModelScope
import com.evdanor.itb.common.entities.CommunityUser
import com.evdanor.itb.common.eventbus.CommunityEvents
import com.evdanor.itb.common.utils.AndroidToaster
import com.evdanor.itb.common.utils.FolloweesFetcher
import com.evdanor.itb.business.repository.CommunityRepository
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import user.UserProvider

class FolloweesProdViewModel(
    val repository: CommunityRepository,
    val appToaster: AndroidToaster,
    val eventBus: EventBus,
    private val userProvider: UserProvider,
) : FolloweesViewModel() {
    var mode: FolloweeMode = FolloweeMode.FOLLOWERS
    // The fragment sets the mode, then the user: the first page loads once both are known.
    var userId: String? = null
        set(value) {
            field = value
            fetchFollowees()
        }
    private var users: List<CommunityUser> = emptyList()
    var canLoadMore = true

    /**
     * The fetcher keeps a reference back to this view model; pendingResult takes the users list as
     * it is at construction, which is empty.
     */
    private val paginator =
        FolloweesFetcher().also { fetcher ->
            fetcher.viewModel = this
            fetcher.refreshing = true
            fetcher.pendingResult = users
        }

    var fetchJob: Job? = null

    init {
        eventBus.register(this)
    }

    override fun toggleFollow(id: String) {
        // Ids not in the loaded list are ignored.
        val user = users.find { it.id == id } ?: return

        // FollowUserCoroutine posts the inverse of the flag read before the call; onCommunityEvent
        // then updates the row.
        viewModelScope.launch { FollowUserCoroutine(this@FolloweesProdViewModel, user, id) }
    }

    private fun fetchFollowees() {
        viewModelScope.launch {
            // Nothing loads without a signed-in user; a null userId means the signed-in user's own
            // list.
            val user = userProvider.currentUser() ?: return@launch
            val userID = userId ?: user.id
            when (mode) {
                FolloweeMode.FOLLOWERS -> paginator.fetchFollowers(userID)
                FolloweeMode.FOLLOWING -> paginator.fetchFollowings(userID)
            }
        }
    }

    /** A loaded page joins the list; an empty one ends the paging. */
    fun addUsers(page: List<CommunityUser>) {
        // For example, pages of 20, 20 and then 0 users leave 40 rows and stop further loads.
        canLoadMore = page.isNotEmpty()
        users = users + page
        // A user without an id gets a new random id each time the rows are rebuilt.
        mutableState.value = mutableState.value.copy(users = users.map { user ->
            FolloweeRowData(user.id ?: UUID.randomUUID().toString(), user.profilePhotoUrl, user.displayedName, user.about, user.isFollowed)
        })
    }

    override fun onRowDisplayed(row: FolloweeRowData) {
        val index = state.value.users.indexOf(row)
        // Load the next page once the last row becomes visible
        if (state.value.users.isNotEmpty() && index >= mutableState.value.users.size - 1 && canLoadMore) {
            paginator.loadNextPage()
        }
    }

    override fun isFollowing(userId: String): Boolean {
        // Unknown ids count as not followed.
        return users.firstOrNull { it.id == userId }?.isFollowed ?: false
    }

    override fun onCleared() {
        // Unregistering releases the bus's reference to this view model, matching the register
        // call in init.
        eventBus.unregister(this)
        super.onCleared()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommunityEvent(event: CommunityEvents.FollowEvent) {
        val index = users.indexOfFirst { it.id == event.userId }
        if (index < 0) return

        val user = users[index]
        user.isFollowed = event.isFollowed
        // The list is copied so the users reference changes; the user object itself was already
        // changed in place.
        users =
            users.toMutableList()
                .also { mutable ->
                    mutable[index] = user
                }

        mutableState.value =
            mutableState.value.copy(
                users =
                users.map { user ->
                    FolloweeRowData(
                        id = user.id ?: UUID.randomUUID().toString(),
                        name = user.displayedName,
                        description = user.about,
                        profileImage = user.profilePhotoUrl,
                        isFollowing = user.isFollowed,
                    )
                },
            )
    }
}
