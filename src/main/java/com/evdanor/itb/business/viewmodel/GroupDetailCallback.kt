/*
 * One Function1 class with three behaviours, picked by type. Type 0 takes a Disposable, clears
 * community data unless refreshing, and posts loading true. Type 1 takes a Group and returns an
 * Observable of its owner User. Any other type takes that User, posts loading false, and unless
 * refreshing publishes the owner and loads the group's posts. The refresh flag is shared by all
 * branches and, when true, keeps the existing community data, group flow value and owner
 * untouched.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.ui.community.CommunityResourceFunction
import com.evdanor.itb.business.ui.upgradepro.UpgradeProCallbacks
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Group

class GroupDetailCallback(
    val refresh: Boolean,
    val viewModel: GroupDetailViewModel,
    val type: Int
) : Function1<Any?, Any?> {

    /**
     * This constructor always uses type 2, so its instances run the else branch that handles the
     * owner User.
     */
    constructor(viewModel: GroupDetailViewModel, refresh: Boolean) : this(refresh, viewModel, 2)

    override fun invoke(t: Any?): Any? {
        return when (type) {
            0 -> {
                val disposable = t as io.reactivex.disposables.Disposable?
                if (!refresh) {
                    // When refresh is true, the existing community data is kept.
                    viewModel.communityData.clearAll()
                }
                viewModel.loadingLiveData.postValue(true)
            }
            1 -> {
                val group = t as Group
                if (!refresh) {
                    viewModel.groupRepository.groupFlow.value = group
                }
                // loadingState is the inverse of membership: a group with isJoined false sets it
                // to true.
                viewModel.loadingState.value = !group.isJoined
                val ownerId = group.ownerId
                // Loads the group owner; without an owner nothing is emitted
                if (ownerId != null) {
                    (viewModel.userRepository as UserRepository).loadUserById(ownerId).toObservable()
                        .onErrorResumeNext(UpgradeProCallbacks(CommunityResourceFunction(28), 15) as io.reactivex.functions.Function<Throwable, io.reactivex.Observable<User>>)
                } else {
                    io.reactivex.Observable.empty<User>()
                }
            }
            else -> {
                // The cast allows null, so a missing owner is posted as null rather than throwing.
                val user = t as User?
                viewModel.loadingLiveData.postValue(false)
                if (!refresh) {
                    viewModel.ownerLiveData.postValue(user)
                    // Posts are loaded only after the owner has been posted, and only when not
                    // refreshing.
                    viewModel.loadGroupPosts()
                }
                Unit
            }
        }
    }
}
