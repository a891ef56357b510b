/*
 * Loads all groups of the profile user page by page, turns them into letter-sectioned rows in the
 * UI state, and joins or leaves a group. loadGroups fills groups and then builds the rows.
 * joinGroup changes a group object inside groups and patches only its row through replaceGroupRow.
 * profileUserId must be set first, or nothing is fetched or built.
 */
package com.selrovan.account.publicprofile.mygroups

import androidx.lifecycle.viewModelScope
import com.evdanor.itb.common.entities.GroupWithNotificationCount
import com.evdanor.itb.common.exception.ErrorHandler
import com.evdanor.itb.common.utils.AndroidToaster
import com.selrovan.account.R
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import logging.Logger
import com.evdanor.itb.business.repository.GroupUnreadRepository
import user.UserProvider

class MyGroupsProdViewModel(
    val userProvider: UserProvider,
    private val groupRepository: GroupUnreadRepository,
    private val resourceFetcher: AndroidToaster,
) : MyGroupsViewModel() {

    // profile owner id
    var profileUserId: String? = null

    // full list
    var groups: List<GroupWithNotificationCount> = emptyList()

    // The unread counts, group by group (groupLoader's second pass)
    val countMutations: GroupUnreadRepository get() = groupRepository

    /**
     * Only true when a current user exists, has both a non-empty photo URL and a non-empty
     * username, and has an id equal to profileUserId. With no current user, check1 is false.
     */
    override fun canJoinGroup(): Boolean {
        val check2 = profileUserId == userProvider.currentUser()?.id
        val check1 = !userProvider.currentUser()?.profilePhotoUrl.isNullOrEmpty() && !userProvider.currentUser()?.username.isNullOrEmpty()
        return check1 && check2
    }

    /**
     * An unknown id does nothing. A group not yet joined is joined only if awaitReadStatus returns
     * true and the group is public; otherwise the request-sent callback runs. A joined group is
     * left only if awaitUnreadPosts returns true.
     */
    suspend fun joinGroup(groupId: String, setShowRequestSentDialogTrue: () -> Unit, setShowPendingRequestDialogTrue: () -> Unit) {
        val pair = groups.find { it.group.id == groupId } ?: return
        try {
            if (!pair.group.isJoined) {
                val read = groupRepository.awaitReadStatus(pair.group, "Profile - Groups")
                if (!read || !pair.group.isPublic) {
                    setShowRequestSentDialogTrue()
                } else {
                    // Changing the object held in groups keeps that list in step, so a later
                    // rebuild shows the new count, for example 12 members becoming 13.
                    pair.group.isJoined = true
                    pair.group.memberAmount += 1
                    Logger.log("Joined group: $groupId")
                    replaceGroupRow(groupId, pair)
                }
            } else {
                val left = groupRepository.awaitUnreadPosts(pair.group, "Profile - Groups")
                if (left) {
                    pair.group.isJoined = false
                    pair.group.memberAmount -= 1
                    Logger.log("Left Group: $groupId")
                    replaceGroupRow(groupId, pair)
                } else {
                    return
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled coroutine ends instead of showing a failure
            // toast.
            if (e is CancellationException) throw e
            val handledException = ErrorHandler.handleException(e)
            Logger.warn(handledException)
            // Only this exact message shows the pending-request dialog.
            if (handledException.message == "Bad Request: We have send a request to group's creator, please wait for agreement") {
                setShowPendingRequestDialogTrue()
            } else {
                Logger.error(e)
                // isJoined changes only after success, so it still holds the state from before the
                // attempt and picks the matching message.
                if (!pair.group.isJoined) {
                    resourceFetcher.showResourceToast(R.string.failed_to_join_group)
                } else {
                    resourceFetcher.showResourceToast(R.string.failed_to_quit_group)
                }
            }
        }
    }

    /** Replace one row inside the current UI state */
    private fun replaceGroupRow(groupId: String, updated: GroupWithNotificationCount) {
        val ui = uiStateAlias.value
        // Headers never match. A group with no row, for example one filtered out by a query,
        // leaves the state as it was.
        val idx = ui.rows.indexOfFirst { it is GroupCellItem && it.group.id == groupId }
        if (idx == -1) return

        val updatedRows = ui.rows.toMutableList()
        val oldRow = updatedRows[idx] as? GroupCellItem
        if (oldRow != null) {
            // Owner uses the same rule as buildGroupSections. Title, image and position are kept
            // from the old row.
            val newStatus = if (updated.group.ownerId != profileUserId) {
                GroupStatus.Member(updated.group.isJoined)
            } else {
                GroupStatus.Owner
            }
            val newData = oldRow.group.copy(
                memberCount = updated.group.memberAmount,
                status = newStatus
            )
            // keep the existing position
            updatedRows[idx] = GroupCellItem(newData)
        }
        uiState.value = ui.copy(rows = updatedRows)
    }

    /** Build the sectioned rows for the given search query */
    internal fun buildGroupSections(query: String) {
        val ownerId = profileUserId ?: return

        // Positions are first set over the full list (three groups: FIRST, MIDDLE, LAST) and are
        // then overwritten per section.
        val cells = groups.mapIndexed { i, gWithCount ->
            val g = gWithCount.group
            GroupCellData(
                id = g.id ?: UUID.randomUUID().toString(),
                title = g.name.orEmpty(),
                memberCount = g.memberAmount,
                unreadNotifications = gWithCount.count,
                groupImage = g.logo,
                status = if (g.ownerId == ownerId) {
                    GroupStatus.Owner
                } else {
                    GroupStatus.Member(hasJoined = g.isJoined)
                },
                position = when {
                    groups.size == 1 -> GroupPosition.SINGLE
                    i == 0 -> GroupPosition.FIRST
                    i == groups.size - 1 -> GroupPosition.LAST
                    else -> GroupPosition.MIDDLE
                }
            )
        }

        // This is a case-insensitive substring match, so "ar" keeps both "Garden" and "ART".
        val filtered = if (query.isEmpty()) cells else {
            cells.filter { it.title.contains(query, ignoreCase = true) }
        }

        // ── group by first letter / '#'
        val grouped = filtered.groupBy {
            // "alpha" goes under A, while "9 Lives", "Éclair" or an empty title go under "#".
            val c = it.title.uppercase().firstOrNull()
            if (c in 'A'..'Z') c.toString() else "#"
        }

        // ── build flat row list --------------------------------------------------------
        val rows = buildList {
            // Keys are sorted by string order, so the "#" section comes before "A".
            grouped.toSortedMap().forEach { (letter, groupsForLetter) ->
                // 1) header
                add(HeaderItem(letter))
                // 2) cards with position fix-up
                groupsForLetter.forEachIndexed { index, data ->
                    data.position = when {
                        groupsForLetter.size == 1 -> GroupPosition.SINGLE
                        index == 0 -> GroupPosition.FIRST
                        index == groupsForLetter.lastIndex -> GroupPosition.LAST
                        else -> GroupPosition.MIDDLE
                    }
                    add(GroupCellItem(data))
                }
            }
        }

        // ── update state ---------------------------------------------------------------
        uiState.value = uiStateAlias.value.copy(rows = rows)
    }

    /** Load the groups and build the rows. */
    init {
        // If profileUserId is still null here, this first pass builds nothing.
        viewModelScope.launch {
            loadGroups()
        }
    }

    // The fragment calls this again once it has set profileUserId (the view model is built first).
    suspend fun loadGroups() {
        // The rebuild uses an empty query, which drops any active search filter.
        groups = loadGroupPages(emptyList(), 1)
        buildGroupSections("")
    }

    /*─────────────────────────  helper network calls  ─────────────────────────*/
    suspend fun loadGroupPages(
        loaded: List<GroupWithNotificationCount>,
        page: Int
    ): List<GroupWithNotificationCount> {
        // Fetches pages of 30 recursively until one comes back empty. With 65 groups, pages 1 to 3
        // return 30, 30 and 5, page 4 is empty, and all 65 are returned.
        val userId = profileUserId ?: return loaded
        return try {
            val response = groupRepository.getUserGroups(userId, "", page, 30)
            if (response.isEmpty()) loaded
            else loadGroupPages(loaded + response, page + 1)
        } catch (e: Exception) {
            // A failure stops paging but keeps the earlier pages.
            if (e is CancellationException) throw e
            Logger.error(ErrorHandler.handleException(e))
            resourceFetcher.showResourceToast(R.string.failed_to_load_groups)
            loaded
        }
    }
}
