/*
 * Drives the meal plan explore tab. The explore sections load on demand through the load methods
 * and initialLoadSubject, while query text, filter selections and the page number feed one search
 * pipeline set up in init: search debounces text into searchSubject, Sort and search reset
 * filterSubject to a fresh FilterBean, and loadNextPage re-emits it with a new page. combineLatest
 * of both subjects runs searchMealPlans and publishes the accumulated list to mealPlans and
 * mealPlansPaging on the main thread. found, hasMore and pagingCompletion carry the paging state
 * from one result to the next.
 */
package com.evdanor.itb.business.ui.mealplan

import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import com.evdanor.itb.business.bean.FilterBean
import com.evdanor.itb.business.eventbus.MealPlanClickedEvent
import com.evdanor.itb.business.repository.MealPlanRepository
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.ui.mealplan.models.ExploreMealPlanData
import com.evdanor.itb.business.ui.mealplan.models.FilterGroup
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.entities.LossPlanFilter
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.MealPlanCategory
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.selrovan.account.myprofile.DeferredAction
import app.extensions.disposeWith
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.comment.media.Pageable
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

open class ExploreMealPlansViewModel(
    userRepository: UserRepository,
    private val mealPlanRepository: MealPlanRepository
) : BaseViewModel(), Pageable {

    /**
     * Set by loadNextPage and run once by whichever search result arrives next, success or error,
     * then dropped.
     */
    private var pagingCompletion: DeferredAction? = null

    private val filterSubject = BehaviorSubject.createDefault(FilterBean())
    private val searchSubject = BehaviorSubject.create<String>()
    private val searchDisposable = CompositeDisposable()
    private val loadDisposable = CompositeDisposable()

    /**
     * Whether the last page brought at least 10 new plans; canLoadMore reports it, and it starts
     * true.
     */
    private var hasMore = true

    /** The selected filters of each group by its name; the search sends their tags. */
    private val filterGroups = linkedMapOf<String, FilterGroup>()
    /**
     * The trimmed query; Focus keeps the search view while it is not empty, and Sort searches
     * again only when it is longer than one character.
     */
    private var query = ""
    /**
     * Every plan loaded for the current query; later pages are appended to it, and a failed search
     * returns it unchanged.
     */
    private var found = emptyList<MealPlan>()

    /** Each emission loads the explore sections again (see ExploreMealPlansFragment). */
    val initialLoadSubject = BehaviorSubject.createDefault(true)

    /**
     * The latest present user; CreateMealPlan reads its value, which stays null until this
     * LiveData has an active observer.
     */
    val userLiveData = LiveDataReactiveStreams.fromPublisher(
        userRepository.userSubject.filter { it.isPresent }.map { it.get() }.toFlowable(BackpressureStrategy.LATEST)
    )

    val uiState = MutableLiveData(UiState())

    /** The screen an action opens: the create form, or the upgrade offer; null once shown. */
    val openScreen = MutableLiveData<Action?>()

    /** The search results so far, every page loaded. */
    val mealPlans = MutableLiveData<List<MealPlan>>()
    /**
     * The last search result with its status; loadNextPage asks for the same page again when this
     * is ERROR.
     */
    val mealPlansPaging = MutableLiveData<Resource<List<MealPlan>>>()

    /** The weight-loss plan filter, with the user's own plan selected. */
    val filterState = LiveDataReactiveStreams.fromPublisher(
        userRepository.userSubject.filter { it.isPresent }.take(1).map { optional ->
            FilterGroup(LossPlanFilter()).also { group ->
                group.filters.firstOrNull { it.name == optional.get().lossPlan.description() }?.isSelected = true
            }
        }.toFlowable(BackpressureStrategy.LATEST)
    )

    init {
        initialLoadSubject.onNext(true)
        // A new query or page searches again; switchMap drops a search still running.
        Observable.combineLatest(searchSubject, filterSubject, BiFunction { text: String, filter: FilterBean -> text to filter.page })
            .switchMapSingle { (text, page) ->
                val tags = filterGroups.values.filter { it.name != LossPlanFilter().type }
                    .flatMap { group -> group.filters.filter { it.isSelected }.map { it.tag } }
                // Selected tags of the loss plan group go to the plans argument and every other
                // group's tags go to tags; both are read at emission time, so a Sort takes effect
                // with the next emission.
                val plans = filterGroups[LossPlanFilter().type]?.filters.orEmpty().filter { it.isSelected }.map { it.tag }
                // For page 2 and later the new plans are appended to found, which still holds the
                // previous list here; hasMore counts only the new part: with 20 loaded and 7
                // returned the list becomes 27, 27 - 20 = 7 is under 10, and paging stops.
                mealPlanRepository.requestManager.api.searchMealPlans(text, tags, plans, page)
                    .map { Resource.success(if (page > 1) found + it else it) }
                    .doOnSuccess { hasMore = it.data.orEmpty().size - (if (page > 1) found.size else 0) >= 10 }
                    .onErrorReturn { Resource.error(it.message, found) }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                found = result.data.orEmpty()
                // The paging callback runs before the LiveData update and is cleared so that a
                // later result does not run it again.
                pagingCompletion?.invoke()
                pagingCompletion = null
                mealPlans.value = found
                mealPlansPaging.value = result
            }
            .disposeWith(loadDisposable)
    }

    /**
     * Each call makes a new request for page 1 of the featured category; the popular and newest
     * loaders below differ only in category.
     */
    fun loadFeaturedPlans(): Single<List<MealPlan>> = mealPlanRepository.requestManager.api.getMealPlans(MealPlanCategory.FEATURED, 1)

    fun loadPopularPlans(): Single<List<MealPlan>> = mealPlanRepository.requestManager.api.getMealPlans(MealPlanCategory.POPULAR, 1)

    fun loadNewestPlans(): Single<List<MealPlan>> = mealPlanRepository.requestManager.api.getMealPlans(MealPlanCategory.NEWEST, 1)

    fun loadPlanCreators() = mealPlanRepository.requestManager.api.getMealPlanCreators(1)

    fun onAction(action: Action) {
        when (action) {
            Action.Load, Action.LoadMore.Reset, Action.LoadMore.Reload -> initialLoadSubject.onNext(true)
            is Action.UpdateState -> uiState.value = uiState.value!!.copy(
                isLoading = action.state.isLoading,
                sections = action.state.sections ?: uiState.value!!.sections,
            )
            is Action.OpenMealPlan -> EventBus.getDefault().post(MealPlanClickedEvent(action.mealPlan))
            is Action.Sort -> {
                filterGroups[action.filter.name] = action.filter
                if (action.search && query.length > 1) {
                    // A fresh FilterBean runs the latest search text again with the new
                    // selections, starting from the bean's default page.
                    filterSubject.onNext(FilterBean())
                }
            }
            is Action.Search.Search -> {
                // Focus and Sort later read this trimmed copy; search gets it too, so a query of
                // only spaces counts as empty.
                query = action.query.trim()
                uiState.value = uiState.value!!.copy(isSearching = query.isNotEmpty())
                search(query)
            }
            is Action.Search.Focus -> uiState.value = uiState.value!!.copy(isSearching = action.hasFocus || query.isNotEmpty())
            // Creating a plan is Pro's: others get the upgrade offer.
            Action.CreateMealPlan -> openScreen.value = if (userLiveData.value?.isPro == true) action else Action.UpgradeMealPlan
            Action.UpgradeMealPlan -> openScreen.value = action
        }
    }

    fun search(query: String) {
        // An empty query posts an empty success without touching found or mealPlans, so mealPlans
        // keeps the old list.
        if (query.isEmpty()) {
            mealPlansPaging.postValue(Resource.success(emptyList()))
        }
        // Cancels the previous pending query, so only the last query typed within 300 ms reaches
        // searchSubject; "ab" then "abc" 100 ms apart emits only "abc". A query too short to send
        // cancels it too.
        searchDisposable.clear()
        // Only trigger on > 1
        if (query.length <= 1) {
            return
        }
        // After the delay the page is reset before the text is sent: combineLatest may first fire
        // with the old text and the fresh page, and switchMapSingle drops that search when the new
        // text follows.
        Single.just(query)
            .delay(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe(
                { filterSubject.onNext(FilterBean()); searchSubject.onNext(it) },
                { it.printStackTrace() }
            )
            .disposeWith(searchDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        searchDisposable.clear()
        loadDisposable.clear()
    }

    override fun canLoadMore(): Boolean {
        return hasMore
    }

    /**
     * Keeps the completion for the next result, then emits the filter again with the next page:
     * after an error the same page is requested again, otherwise the current page plus one.
     */
    override fun loadNextPage(completion: DeferredAction) {
        pagingCompletion = completion

        val current = filterSubject.value ?: FilterBean()
        val next = if (mealPlansPaging.value?.status == Status.ERROR) current.page else current.page + 1
        // Sets the page on the bean the subject already holds and emits that same object again.
        val newSource = (filterSubject.value ?: FilterBean()).apply { this.page = next }
        filterSubject.onNext(newSource)
    }

    /** What the explore tab shows: its sections, whether they load, and whether the search results stand in their place. */
    data class UiState(
        val isLoading: Boolean = false,
        val sections: ExploreMealPlanData? = null,
        val isSearching: Boolean = false,
    )

    sealed class Action {
        object Load : Action()
        object CreateMealPlan : Action()
        object UpgradeMealPlan : Action()
        class OpenMealPlan(val mealPlan: MealPlan) : Action()
        class Sort(val filter: FilterGroup, val search: Boolean) : Action()
        class UpdateState(val state: UiState) : Action()
        sealed class LoadMore : Action() {
            object Reset : LoadMore()
            object Reload : LoadMore()
        }
        sealed class Search : Action() {
            class Search(val query: String) : Action.Search()
            class Focus(val hasFocus: Boolean) : Action.Search()
        }
    }
}

/** The explore sections' state from their loading result; [showLoading] lets a load show the refresh spinner. */
fun Resource<ExploreMealPlanData>.parseState(showLoading: Boolean) =
    ExploreMealPlansViewModel.UiState(isLoading = showLoading && status == Status.LOADING, sections = data)
