package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.evdanor.itb.business.bean.FilterFollowBean
import com.evdanor.itb.business.repository.CommunityRepository
import com.evdanor.itb.business.ui.community.InviteFriendsToGroupEvent
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.entities.CommunityUser
import com.evdanor.itb.common.utils.AppPreferences
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Lists community users for group invites, grouped by initial letter. preferenceUtil is a plain
 * constructor parameter, used only while building the first filter.
 */
class InviteFriendsToGroupViewModel(
    val communityRepository: CommunityRepository,
    preferenceUtil: AppPreferences
) : BaseViewModel() {

    // Filter input for LiveData transformations
    private val _filterInput: MutableLiveData<FilterFollowBean> = MutableLiveData()

    // Filtered results based on filter input
    val filteredResults: LiveData<Map<String, List<CommunityUserState>>> =
        _filterInput.switchMap { filter ->
            LiveDataReactiveStreams.fromPublisher(loadUsers(filter).toFlowable(BackpressureStrategy.LATEST))
        }

    // Loading state as a flow, empty and refresh states as LiveData
    private val _loadingState = MutableStateFlow(false)
    private val _emptyState = MutableLiveData<Boolean>(false)

    private val _refreshState = MutableLiveData<Boolean>(false)
    private val _users = mutableListOf<CommunityUser>()
    private var _firstLoad = true

    val loadingState: MutableStateFlow<Boolean> get() = _loadingState
    val emptyState: LiveData<Boolean> get() = _emptyState
    val refreshState: LiveData<Boolean> get() = _refreshState

    /** The filter whose page loads; posting it again loads that page. */
    val filterInput: MutableLiveData<FilterFollowBean> get() = _filterInput
    @Suppress("UNCHECKED_CAST")
    val users: MutableList<Any?> get() = _users as MutableList<Any?>
    var firstLoad: Boolean
        get() = _firstLoad
        set(value) {
            _firstLoad = value
        }

    /** The users picked in the list, by section (sections with none left out), read off the loaded results. */
    val selectedItems: LiveData<Map<String, List<CommunityUserState>>>
        get() = MutableLiveData(
            filteredResults.value.orEmpty()
                .mapValues { (_, users) -> users.filter { it.selected.value } }
                .filterValues { it.isNotEmpty() }
        )

    /** What the screen is told (an invite went through); nothing in this version invites yet. */
    val events = MutableSharedFlow<InviteFriendsToGroupEvent>()

    init {
        val filter =
            (_filterInput.value ?: FilterFollowBean()).also {
                it.userId = preferenceUtil.accessToken
                it.type = "1"
                it.key = ""
                it.page = 1
                it.size = 20
            }

        // postValue delivers on the main thread later, and switchMap then runs runLoader with this
        // first page of 20.
        _filterInput.postValue(filter)
    }

    fun refresh() {
        _loadingState.value = true
        _users.clear()

        // Mutates the posted bean in place and posts it again; LiveData re-dispatches even the
        // same instance, so switchMap reloads.
        val filter = _filterInput.value?.apply { key = "" }
        filter?.page = 1

        // Update the filter input to trigger refresh
        _filterInput.postValue(filter)
    }

    /** A new search: the users loaded so far go, and the first page of those whose names hold [query] loads. */
    fun searchQueryChanged(query: String) {
        _users.clear()
        _filterInput.value = (_filterInput.value ?: return).apply {
            key = query
            page = 1
        }
    }

    /**
     * The filter's page of the users followed, added to those loaded before by
     * InviteFriendsCallback (a failed page keeps them), then grouped. The page is taken in on the main thread, where
     * searchQueryChanged clears the users and replaces the search, so a replaced search's page adds none.
     */
    @Suppress("UNCHECKED_CAST")
    private fun loadUsers(filter: FilterFollowBean): Observable<Map<String, List<CommunityUserState>>> =
        communityRepository.followersFlow(filter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map<Any?> { InviteFriendsCallback(this, filter, 0).invoke(it) }
            .onErrorReturn { InviteFriendsCallback(this, filter, 1).invoke(it) }
            .flatMap { it as Observable<Map<String, List<CommunityUserState>>> }

    fun groupUsersByInitial(filter: FilterFollowBean) = runLoader(filter)

    fun runLoader(filter: FilterFollowBean): Observable<Map<String, List<CommunityUserState>>> {
        // The loading flag that refresh() raised is lowered here, before any result is built.
        _loadingState.value = false

        // Emit empty state if no users are loaded and no search key is set
        if (_users.isEmpty() && filter.key.isEmpty()) {
            // Posts true here; a non-empty key or a loaded user posts false instead.
            _emptyState.postValue(true)
        } else {
            _emptyState.postValue(false)
        }

        // Wrap each loaded user in its list state
        val indexedItems = _users.map { user ->
            CommunityUserState(communityUser = user)
        }

        // Group users by the upper-cased first letter of their displayed name
        val alphabetGroupedMap = indexedItems.groupBy {
            // Users without a displayed name group under the "" key; "anna" and "Alex" both land
            // under "A".
            it.communityUser.displayedName?.firstOrNull()?.uppercase() ?: ""
        }

        return Observable.just(alphabetGroupedMap)
    }
}
