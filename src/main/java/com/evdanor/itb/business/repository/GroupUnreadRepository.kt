package com.evdanor.itb.business.repository

import api2.ApiClient
import app.analytics2.AnalyticsDispatcher
import app.analytics2.DidJoinGroup
import app.analytics2.DidLeaveGroup
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.GroupUnreadPostCount
import com.evdanor.itb.common.entities.GroupWithNotificationCount
import com.evdanor.itb.common.entities.SearchGroup
import io.reactivex.Observable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.awaitLast
import kotlinx.coroutines.rx2.rxSingle

/**
 * The community groups: the user's groups with the unread post count of each joined group, and
 * joining and leaving a group (tracked with the screen it came from). The group lists, search and
 * categories are the extension coroutines beside it (FetchGroupsCoroutine, GetGroupsCoroutine, ...).
 */
class GroupUnreadRepository(
    @JvmField val requestManager: ApiClient,
    @JvmField val analytics: AnalyticsDispatcher,
) : com.bugsnag.android.internal.dag.d(5) {

    suspend fun requestUnreadCount(groupId: String): GroupUnreadPostCount = getGroupUnreadCountCoroutine(groupId)

    /** A group's unread posts; a group without an id has none. */
    suspend fun getGroupNotificationCount(groupId: String?): Int = if (groupId == null) 0 else requestUnreadCount(groupId).amount

    /** Each group with its unread posts; a group the user has not joined counts none. */
    suspend fun getUnreadCount(groups: List<Group>): List<GroupWithNotificationCount> = groups.map {
        val id = it.id
        GroupWithNotificationCount(it, if (id != null && it.isJoined) requestUnreadCount(id).amount else 0)
    }

    /** One page of a user's groups whose names hold searchKey, with their unread counts. */
    suspend fun getUserGroups(userId: String, searchKey: String, page: Int, size: Int): List<GroupWithNotificationCount> =
        getUnreadCount(requestManager.api.searchMyGroups(userId, searchKey, page, size))

    /** All the groups of userId whose names hold key (UserGroupsViewModel's list). */
    suspend fun filterUserGroups(userId: String?, key: String?): List<Group> =
        coroutineScope { FetchGroupsCoroutine2(this@GroupUnreadRepository, userId.orEmpty(), key.orEmpty())(this) }

    /** Joins the group; true when the server took the user in. */
    fun observeReadStatus(group: Group, source: String?): Observable<Boolean> =
        requestManager.api.joinGroup(group.id).map { it["success"] == true }
            .doOnNext { if (it) analytics.dispatch(DidJoinGroup(group, source)) }

    /** Leaves the group; true when the server took the user out. */
    fun observeUnreadPosts(group: Group, source: String?): Observable<Boolean> =
        requestManager.api.leaveGroup(group.id).map { it["success"] == true }
            .doOnNext { if (it) analytics.dispatch(DidLeaveGroup(group, source)) }

    suspend fun awaitReadStatus(group: Group, source: String?): Boolean = observeReadStatus(group, source).awaitLast()

    suspend fun awaitUnreadPosts(group: Group, source: String?): Boolean = observeUnreadPosts(group, source).awaitLast()

    // The group search screen's calls (SearchGroupViewModel, GroupCategoryViewModel), on the API.

    /** The search screen's first view: the suggested groups, the user's groups, the first page of more groups, the categories. */
    fun getSearchGroups(): Observable<SearchGroup> = Observable.zip(
        requestManager.api.getRecommendedGroups(), requestManager.api.getMyGroups(1, Int.MAX_VALUE),
        getCommunityGroups(1, 10), requestManager.api.getGroupCategories(), FunctionAdapter(ResultZipper(0), 0)
    ).map { it as SearchGroup }

    /** One page of all groups (the search screen's more groups). */
    fun getCommunityGroups(page: Int, size: Int): Observable<List<Group>> = searchGroups("", null, null, page, size)

    fun searchGroups(searchKey: String?, categoryId: String?, categoryName: String?, page: Int, size: Int): Observable<List<Group>> =
        rxSingle { SearchGroupsCoroutine(this@GroupUnreadRepository, searchKey, categoryId, categoryName, page, size).run() }.toObservable()

    /** Joins the group; true when the server took the user in. */
    fun joinGroup(groupId: String?): Observable<Boolean> = requestManager.api.joinGroup(groupId).map { it["success"] == true }

    /** Joins each group in turn; true when the server took the user into all of them. */
    fun addUserToGroups(groups: List<Group>): Observable<Boolean> =
        Observable.fromIterable(groups).concatMap { joinGroup(it.id) }.toList().map { it.all { joined -> joined } }.toObservable()

    /** Leaves each group in turn; true when the server took the user out of all of them. */
    fun leaveGroups(groups: List<Group>): Observable<Boolean> = Observable.fromIterable(groups)
        .concatMap { group -> requestManager.api.leaveGroup(group.id).map { it["success"] == true } }
        .toList().map { it.all { left -> left } }.toObservable()
}
