/*
 * Fetches the user's notifications a page at a time from the community API and publishes each
 * result through notificationsLiveData. Every subscription goes into disposables, which onCleared
 * disposes, and community actions are delegated to communityHandler.
 */
package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evdanor.itb.business.repository.CommunityRepository
import com.evdanor.itb.business.repository.GroupRequestRepo
import community.CommunityHandler
import app.extensions.subscribeIntoLiveData
import com.evdanor.itb.common.entities.Notification
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.utils.RxSchedulers
import io.reactivex.disposables.CompositeDisposable
import retrofit2.HttpException

class NotificationViewModel(
    val communityRepository: CommunityRepository,
    private val groupsRepository: GroupRequestRepo,
    private val communityHandler: CommunityHandler
) : ViewModel(), CommunityHandler by communityHandler {

    val disposables = CompositeDisposable()
    val notificationsLiveData = MutableLiveData<Resource<List<Notification>>>()

    private var pendingCount: Int = 0

    /**
     * Loads one page of the user's inbox into notificationsLiveData (loading, then the page or the
     * error).
     */
    fun loadNotifications(page: Int) {
        // Pages hold 20 items. A successful response with a null body becomes an empty list, and a
        // non-2xx response is rethrown as HttpException so it takes the error path instead of
        // arriving as data.
        communityRepository.requestManager.api.getNotifications(page, 20)
            .map { if (it.isSuccessful) it.body() ?: emptyList() else throw HttpException(it) }
            .compose(RxSchedulers.applySchedulers())
            .subscribeIntoLiveData(disposables, notificationsLiveData)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels any request still in flight, so none of them posts into the LiveData
        // of a cleared view model.
        disposables.dispose()
    }

}
