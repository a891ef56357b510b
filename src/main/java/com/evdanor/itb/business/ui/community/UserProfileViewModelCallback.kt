/*
 * Supplies the callbacks UserProfileViewModel hands to its Rx and LiveData chains, each instance
 * fixed to one role by type. Types 0 and 1 post into userLiveData and return Unit. Type 2 folds a
 * Resource<User> into a LiveData and delegates its success case to a new instance of type 3. That
 * instance turns the user into a list request.
 */
package com.evdanor.itb.business.ui.community

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.utils.RxSchedulers
import app.shared.foldResource
import app.extensions.singleToLiveData

/**
 * Callbacks of [UserProfileViewModel]: [type] 0 and 1 publish the loaded user or the error, 2 maps a user resource, any other value loads the user's list.
 */
class UserProfileViewModelCallback(private val profileViewModel: UserProfileViewModel,  private val type: Int): Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when(type) {
            0 -> {
                with(profileViewModel) {
                    // postValue allows publishing from a background scheduler thread.
                    userLiveData.postValue(Resource.success(p1 as User?))
                }
            }
            1 -> {
                with(profileViewModel) {
                    // The error resource carries the throwable's message, which may be null, and
                    // no data.
                    userLiveData.postValue(Resource.error(400, (p1 as Throwable).message, null))
                }
            }
            2 -> {
                with(profileViewModel) {
                    @Suppress("UNCHECKED_CAST")
                    return (p1 as Resource<User>).foldResource(UserProfileViewModelCallback(profileViewModel, 3), FunctionFoldResource(1)) as LiveData<*>
                }
            }
            else -> {
                with(profileViewModel) {
                    val user = p1 as User
                    // A blocked user gets an already-successful empty list, and the repository is
                    // never called.
                    return if (user.isBlocked) {
                        MutableLiveData(Resource.success(emptyList<Any>()))
                    } else {
                        // The Single runs on the shared schedulers, and its subscription is kept
                        // in disposables while being exposed as LiveData.
                        mealPlanRepository.getMealPlansRx(1, user.id).compose(RxSchedulers.applySingleSchedulers()).singleToLiveData(disposables)
                    }
                }
            }
        }
        // Only types 0 and 1 reach this line; every other type returns from inside its branch.
        return Unit
    }
}
