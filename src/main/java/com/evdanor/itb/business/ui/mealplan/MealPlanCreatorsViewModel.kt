/*
 * Pages the list of meal plan creators. A BehaviorSubject holds the current page number, and each
 * number it emits starts an API request whose result feeds a paging LiveData. refresh resets
 * paging to page 1, while loadNextPage moves to the next page or retries a failed one.
 * loadNextPage also stores a completion callback that runs when the request ends, whether it
 * succeeds or fails.
 */
package com.evdanor.itb.business.ui.mealplan

import androidx.lifecycle.ViewModel
import com.evdanor.itb.business.repository.MealPlanRepository
import com.evdanor.itb.common.utils.livedata.PagingResourceLiveData
import com.selrovan.account.myprofile.DeferredAction
import app.extensions.handleErrorWithLogging
import app.extensions.observableToLoadingLiveData
import com.evdanor.itb.common.entities.MealPlanCreator
import com.evdanor.itb.common.entities.Resource
import io.reactivex.BackpressureStrategy
import io.reactivex.subjects.BehaviorSubject
import app.comment.media.Pageable

class MealPlanCreatorsViewModel(
    internal val mealPlanRepository: MealPlanRepository
) : ViewModel(), Pageable {

    internal var completion: DeferredAction? = null
    /**
     * A BehaviorSubject replays its current value to a new subscriber, so page 1 is requested
     * without any loadNextPage call.
     */
    private val pageSubject = BehaviorSubject.createDefault(1)
    internal var hasMore = true

    override fun canLoadMore() = hasMore

    /** Pull-to-refresh: paging starts again from page 1 on an emptied list. */
    fun refresh() {
        hasMore = true
        completion = null
        creators.postValue(Resource.success(emptyList()))
        pageSubject.onNext(1)
    }

    override fun loadNextPage(completion: DeferredAction) {
        this.completion = completion
        // Pages start at 1, and each call requests the next one, or a failed one again.
        // switchMapMaybe drops a still-running request for an earlier page.
        pageSubject.onNext((pageSubject.value ?: 1) + if (creators.value?.isError == true) 0 else 1)
    }

    /**
     * On failure the error resource is posted, and onErrorComplete ends only that page's Maybe, so
     * the page stream keeps running and the next loadNextPage requests the same page again.
     */
    val creators: PagingResourceLiveData<MealPlanCreator> = pageSubject
        .switchMapMaybe { page ->
            mealPlanRepository.requestManager.api.getMealPlanCreators(page)
                .toMaybe()
                .doOnError { completion?.invoke(); creators.postValue(handleErrorWithLogging(it)) }
                .onErrorComplete()
        }
        .doOnNext { result ->
            completion?.invoke()
            // A page shorter than the page size ends paging: with a page size of 20, a page of 20
            // results keeps hasMore true and a page of 19 sets it false.
            hasMore = result.size >= mealPlanRepository.pageSize
        }
        .observableToLoadingLiveData(BackpressureStrategy.LATEST)
        .let { PagingResourceLiveData(it) }
}
