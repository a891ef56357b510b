package com.evdanor.itb.business.ui.community

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.evdanor.itb.business.repository.MealPlanRepository
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.utils.RxSchedulers
import app.comment.posting.CommentHandler
import extensions.disposeWith
import extensions.subscribeIntoLiveData
import community.CommunityHandler
import community.PostHandler
import community.SharingHandler
import users.UserRepository

open class UserProfileViewModel(
    val mealPlanRepository: MealPlanRepository,
    val userRepository: UserRepository,
    postHandler: PostHandler,
    commentHandler: CommentHandler,
    communityHandler: CommunityHandler,
    sharingHandler: SharingHandler
) : BaseViewModel(),
    PostHandler by postHandler,
    CommentHandler by commentHandler,
    CommunityHandler by communityHandler,
    SharingHandler by sharingHandler {

    private var pageNumber: Int = 1
    val profileResult: MutableLiveData<Resource<*>> = MutableLiveData<Resource<*>>()
    val userIdSource: MutableLiveData<String> = MutableLiveData<String>()
    /**
     * Each new id switches to that user's source and drops the previous one.
     */
    val profileLiveData: LiveData<User> = userIdSource.switchMap { userId: String ->
        mealPlanRepository.getUser(userId)
    }

    private fun handleUserProfile(user: User) {
        // Blocked users get an empty successful result, and their profile is never requested.
        if (user.isBlocked) {
            profileResult.value = Resource.success(listOf<Any>())
        } else {
            // Results are delivered on the main thread, and the subscription ends with the view
            // model's disposables.
            getUserProfile(pageNumber, user.id)
                .compose(RxSchedulers.ioToMain)
                .subscribeIntoLiveData(disposables, profileResult)
        }
    }

    fun loadUserDetails(userId: String) {
        userRepository.loadUserById(userId)
            .subscribe({ user -> handleUserProfile(user) }, {})
            .disposeWith(disposables)
    }

    override fun onCleared() {
        // Delegated handlers release before the base class cleanup runs.
        release()
        super.onCleared()
    }
}
