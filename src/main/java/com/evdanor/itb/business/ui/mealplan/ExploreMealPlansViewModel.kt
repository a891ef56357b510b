package com.evdanor.itb.business.ui.mealplan

import androidx.lifecycle.MutableLiveData
import androidx.media3.extractor.mp3.MultiFunctionCallback
import app.callbacks2.DelegatingCallback
import com.evdanor.itb.business.bean.FilterBean
import com.evdanor.itb.business.repository.KotlinFunctionAdapter
import com.evdanor.itb.business.repository.MealPlanRepository
import com.evdanor.itb.business.repository.RepositoryMapper
import com.evdanor.itb.business.repository.RepositoryOnSubscribe
import com.evdanor.itb.business.repository.ResultZipper
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.entities.LossPlanFilter
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.utils.RxSchedulers
import com.evdanor.itb.common.utils.livedata.PagingResourceLiveData
import com.selrovan.account.myprofile.DeferredAction
import app.di2.DefinitionInvoker
import extensions.disposeWith
import extensions.filterThenMap
import extensions.forwardFirstTo
import extensions.toLoadingLiveData
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.MultiCaseFunction
import livedata.filterNull
import app.mealplan.callbacks.ExploreMealPlansFunction
import app.mealplan.callbacks.FirstChoice
import app.mealplan.callbacks.SubjectNextForwarder
import notification.ApplicationHolder
import notification.ioScheduler
import app.comment.media.Pageable
import user.UserRepository
import java.util.concurrent.TimeUnit

open class ExploreMealPlansViewModel(
    userRepository: UserRepository,
    private val mealPlanRepository: MealPlanRepository
) : BaseViewModel(), Pageable {

    private var pagingCompletion: DeferredAction? = null

    /**
     * Seeded with a default FilterBean so loadNextPage always finds a value to copy the page from.
     */
    private val filterSubject = BehaviorSubject.createDefault(FilterBean())
    /**
     * No default value, so mealPlansPaging emits nothing until a search has passed the delay
     * below.
     */
    private val searchSubject = BehaviorSubject.create<String>()
    private val searchDisposable = CompositeDisposable()
    private val loadDisposable = CompositeDisposable()

    private var hasMore = true

    // Meal plan properties read from the bundled JSON file
    private val _mealPlanProperties = Observable.create(
        RepositoryOnSubscribe(25, "mealplan_properties.json", ApplicationHolder.instance)
    ).map(KotlinFunctionAdapter(RepositoryMapper(17), 12))
        .map(DelegatingCallback(MultiCaseFunction(12), 19))

    private val _mealPlanSubject = BehaviorSubject.create<Any>().also {
        it.forwardFirstTo(_mealPlanProperties, disposables)
    }

    /**
     * Takes only the first user, paired with a fresh LossPlanFilter, and forwards that single
     * result; later user changes do not re-trigger it.
     */
    private val _force = BehaviorSubject.create<Any>().also {
        it.forwardFirstTo(
            Observable.zip(
                userRepository.userSubject.filterThenMap().take(1),
                Observable.just(LossPlanFilter()),
                DelegatingCallback(DefinitionInvoker(17), 20)
            ),
            disposables
        )
    }

    /**
     * switchMap drops the in-flight request whenever _force emits again, and LATEST keeps only the
     * newest result if the observer lags.
     */
    val mealPlans = _force
        .switchMap(DelegatingCallback(ExploreMealPlansFunction(this, 2), 21))
        .let { RxSchedulers.INSTANCE.run { it.subscribeOnMain() } }
        .toLoadingLiveData(BackpressureStrategy.LATEST)
        .filterNull()

    /**
     * combineLatest waits until all four sources have emitted at least once, including a first
     * search query.
     */
    val mealPlansPaging = Observable.combineLatest(
        _mealPlanSubject, searchSubject, _force, userRepository.userSubject.filterThenMap(),
        DelegatingCallback(ResultZipper(2), 22)
    )
        .switchMap(DelegatingCallback(ExploreMealPlansFunction(this, 3), 23))
        .compose(MultiFunctionCallback(19))
        .toLoadingLiveData(BackpressureStrategy.LATEST)
        .let(::PagingResourceLiveData)

    val user = userRepository.userSubject.filterThenMap().toLoadingLiveData(BackpressureStrategy.LATEST)

    private val _initialLoadSubject = BehaviorSubject.createDefault(true)

    val uiState = MutableLiveData<FirstChoice>(FirstChoice.first)

    val filterState = Observable.combineLatest(
        userRepository.userSubject.filterThenMap(), mealPlanRepository.getEmptyMealPlanObservable(),
        DelegatingCallback(DefinitionInvoker(16), 18)
    ).toLoadingLiveData(BackpressureStrategy.LATEST)
        .filterNull()

    init {
        _initialLoadSubject.onNext(true)
    }

    fun search(query: String) {
        // An empty query clears the list at once, then still returns below because its length is
        // 0.
        if (query.isEmpty()) {
            mealPlansPaging.postValue(Resource.success(emptyList()))
        }
        // Only trigger on > 1
        if (query.length <= 1) {
            return
        }
        // Cancels the previous pending query, so only the last query typed within 300 ms reaches
        // searchSubject; "ab" then "abc" 100 ms apart emits only "abc".
        searchDisposable.clear()
        Single.just(query)
            .delay(300, TimeUnit.MILLISECONDS, RxSchedulers.getInstance().ioScheduler())
            .subscribe(
                DelegatingCallback(SubjectNextForwarder(searchSubject), 14),
                DelegatingCallback(MultiCaseFunction(13), 25)
            )
            .disposeWith(searchDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        // These two containers belong to this class and are cleared here, apart from the base
        // class's disposables.
        searchDisposable.clear()
        loadDisposable.clear()
    }

    override fun canLoadMore(): Boolean {
        return hasMore
    }

    override fun loadNextPage(completion: DeferredAction) {
        // Kept so the paging load can report completion later; a new call replaces any earlier
        // one.
        pagingCompletion = completion

        val current = filterSubject.value ?: FilterBean()
        val next = current.page + 1
        // When a value is present, that same FilterBean is mutated in place and re-emitted; for
        // page 1 it now holds page 2.
        val newSource = (filterSubject.value ?: FilterBean()).apply { this.page = next }
        filterSubject.onNext(newSource)
    }
}
