package com.evdanor.itb.business.ui.mealplan

import androidx.lifecycle.ViewModel
import com.evdanor.itb.business.repository.SessionStorageManager
import com.evdanor.itb.business.ui.mealplan.models.MealPlanListType
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.utils.livedata.PagingResourceLiveData
import com.selrovan.account.myprofile.Action
import extensions.observableToLoadingLiveData
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.comment.media.Pageable

class MealPlansCategoryViewModel(
    private val mealPlanRepository: SessionStorageManager
) : ViewModel(), Pageable {
    private var loadCompletion: Action? = null
    val pagingData: PagingResourceLiveData<List<MealPlan>>
    var category: MealPlanListType? = null

    /**
     * Holds the last requested page number, starting at 1; loadNextPage increments it and refresh
     * resets it.
     */
    private val pageRequests: BehaviorSubject<Int> = BehaviorSubject.createDefault<Int>(1)
    private var hasMore = true

    init {
        // switchMapSingle drops an in-flight page when a newer request arrives, so a refresh
        // during a page 3 load shows only page 1.
        val disposable = pageRequests
            .switchMapSingle { page ->
                return@switchMapSingle when (val cat = category!!) {
                    is MealPlanListType.Category -> {
                        mealPlanRepository
                            .getMealPlans(cat.category, page)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                    }
                    is MealPlanListType.Public -> {
                        mealPlanRepository
                            .getMealPlansPublic(cat.id, page)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                    }
                }
            }
            .doOnNext { pagingData ->
                if (pagingData.isFailure) {
                    return@doOnNext
                }
                // A failed page leaves hasMore unchanged. With currentPage 2 and totalPages 3 more
                // pages exist; at 3 of 3 paging stops.
                hasMore = pagingData.data.pageInfo.currentPage < pagingData.data.pageInfo.totalPages
            }
            .observableToLoadingLiveData(BackpressureStrategy.LATEST)

        pagingData = PagingResourceLiveData(disposable)
    }

    fun refresh() {
        hasMore = true
        loadCompletion = null
        // Shows an empty list before page 1 is requested again.
        pagingData.postValue(Resource.success(emptyList()))
        pageRequests.onNext(1)
    }

    override fun hasMore() = hasMore

    override fun loadNextPage(completion: Action) {
        this.loadCompletion = completion
        // Requests the page after the last requested one, so 2 follows 1.
        pageRequests.onNext((pageRequests.value ?: 1) + 1)
    }
}
