package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.extensions.observeIntoNewLiveData
import app.extensions.subscribeIntoLiveData
import app.lambdas.DefinitionDispatcher
import com.evdanor.itb.business.repository.FunctionAdapter
import com.evdanor.itb.business.repository.GroupRequestRepo
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.entities.BasicResponse
import com.evdanor.itb.common.entities.GroupApply
import com.evdanor.itb.common.entities.GroupMember
import com.evdanor.itb.common.entities.Resource
import community.CommunityHandler
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * A group's members in pages of [PAGE_SIZE], searched by name; the first page also brings the
 * group's join requests. Its rows are split into admins, moderators and members by
 * DefinitionDispatcher 5, and each page is added to [memberList], which the screen shows.
 */
class GroupMembersViewModel(
    val userRepository: UserRepository,
    val groupRepository: GroupRequestRepo,
    val communityHandler: CommunityHandler,
) : BaseViewModel() {

    var groupId: String? = null
    var pageIndex = 0
    var searchContent = ""
    var hasMore = false
    val membersLiveData = MutableLiveData<Resource<GroupMember>>()
    val memberList = GroupMember()

    fun loadMembers() {
        val api = groupRepository.requestManager.api
        val applies = if (pageIndex == 0) api.getGroupApplies(groupId, 1, PAGE_SIZE) else Observable.just(listOf<GroupApply>())
        Observable.zip(api.getGroupMembers(groupId, searchContent, pageIndex + 1, PAGE_SIZE), applies,
            FunctionAdapter(DefinitionDispatcher(5), 10))
            .observeOn(AndroidSchedulers.mainThread())
            .map { page ->
                page as GroupMember
                hasMore = (page.adminCommunity.size + page.moderatorCommunity.size + page.otherCommunity.size) >= PAGE_SIZE
                // The first page starts the list afresh; later pages add to it.
                if (pageIndex == 0) memberList.clearAll()
                memberList.apply { addAll(page) }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeIntoLiveData(disposables, membersLiveData)
    }

    /** Follows the member [userId]. */
    fun performMemberAction(userId: String): LiveData<Resource<BasicResponse>> = communityHandler.follow(userId)

    /** Lets the user of [groupApply] into the group, or turns the request down. */
    fun replyApply(groupApply: GroupApply, agree: Boolean): LiveData<Resource<HashMap<String, Boolean>>> =
        groupRepository.requestManager.api.replyGroupApply(groupApply.id, if (agree) 1 else 2)
            .subscribeOn(Schedulers.io())
            .doOnNext { pageIndex = 0; loadMembers() }
            .observeIntoNewLiveData(disposables)

    companion object {
        const val PAGE_SIZE = 20
    }
}
