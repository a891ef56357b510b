/*
 * Loads meal plans one page at a time for the list type in category and exposes them as
 * PagingResourceLiveData. Page numbers flow through a BehaviorSubject that starts at 1; each
 * number becomes a single API call, chosen by the list type, run on the io scheduler and delivered
 * on the main thread. refresh restarts at page 1 and loadNextPage asks for the next page, while
 * hasMore, recomputed from each page's size, says when to stop. category must be set before any
 * page is requested.
 */
package com.evdanor.itb.business.ui.mealplan

import androidx.lifecycle.ViewModel
import com.evdanor.itb.business.repository.MealPlanRepository
import com.evdanor.itb.business.ui.mealplan.models.MealPlanListType
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.utils.livedata.PagingResourceLiveData
import com.selrovan.account.myprofile.DeferredAction
import app.extensions.observableToLoadingLiveData
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.comment.media.Pageable

class MealPlansCategoryViewModel(
    internal val mealPlanRepository: MealPlanRepository
) : ViewModel(), Pageable {
    /**
     * The pager's callback, run and cleared when the next page arrives, so it fires at most once
     * per request.
     */
    internal var loadCompletion: DeferredAction? = null
    val pagingData: PagingResourceLiveData<MealPlan>
    var category: MealPlanListType? = null

    internal val pageRequests: BehaviorSubject<Int> = BehaviorSubject.createDefault<Int>(1)
    internal var hasMore = true

    init {
        // switchMapSingle drops a request still in flight when a newer page number arrives, so a
        // refresh during loading discards the older result.
        val disposable = pageRequests
            .switchMapSingle { page ->
                return@switchMapSingle when (val cat = category!!) {
                    is MealPlanListType.Category -> {
                        mealPlanRepository.requestManager.api
                            .getMealPlans(cat.category, page)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                    }
                    is MealPlanListType.Public -> {
                        mealPlanRepository.requestManager.api
                            .getPublicMealPlans(cat.userId, page)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                    }
                }
            }
            .doOnNext { pagingData ->
                loadCompletion?.invoke()
                loadCompletion = null
                // A page shorter than the server's page ends paging: 7 plans on a page of 20 stop it.
                hasMore = pagingData.size >= mealPlanRepository.pageSize
            }
            .observableToLoadingLiveData(BackpressureStrategy.LATEST)

        pagingData = PagingResourceLiveData(disposable)
    }

    /**
     * Clears any pending callback so a stale load never fires it, and posts an empty success so
     * the screen clears before page 1 arrives; the subject re-emits 1 even if it already holds 1.
     */
    fun refresh() {
        hasMore = true
        loadCompletion = null
        pagingData.postValue(Resource.success(emptyList()))
        pageRequests.onNext(1)
    }

    override fun canLoadMore() = hasMore

    /** The page last requested, from 1. */
    val pageIndex get() = pageRequests.value ?: 1

    /**
     * Keeps the callback and asks for the following page: after page 3 the subject moves to 4.
     */
    override fun loadNextPage(completion: DeferredAction) {
        this.loadCompletion = completion
        pageRequests.onNext((pageRequests.value ?: 1) + 1)
    }
}
