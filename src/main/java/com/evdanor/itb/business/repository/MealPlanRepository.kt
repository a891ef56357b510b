/*
 * Keeps the active meal plan as a stream and stores meal plans and their items locally. A refresh
 * reads the saved plan id and loads that plan, either from the local store or from the server,
 * which also writes it locally. After a quiet period it publishes the plan to mealPlanSubject, and
 * saveMealPlan stores a new active id and triggers that refresh. Server plans fall back to the
 * stored copy when the request fails, and a block event removes the current plan when its owner is
 * the blocked user.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.MealPlanCategory
import com.evdanor.itb.common.entities.MealType
import com.evdanor.itb.common.eventbus.CommunityEvents
import com.evdanor.itb.common.utils.AppPreferences
import app.callbacks4.SaveMealPlanUseCase
import app.db.dao.GroceryDao
import app.db.dao.MealPlanDao
import api2.ApiClient
import app.analytics2.EventBus2
import app.analytics2.MealPlanFollow
import base.DataRepository
import app.extensions.disposeWith
import com.evdanor.itb.common.utils.RxSchedulers
import notification.ioScheduler
import app.callbacks4.ErrorException
import app.callbacks4.OnError
import app.callbacks4.OnSuccess
import app.callbacks4.SaveMealPlanRequest

import java.util.concurrent.TimeUnit

import com.evdanor.itb.common.entities.MealPlanItem
import com.evdanor.itb.common.entities.SpoonacularWithServings
import com.evdanor.itb.common.entities.FoodWithServings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import com.evdanor.itb.common.db.entities.User
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.BehaviorSubject

/**
 * eventBus is not kept as a field; it is used once, in init, to register this instance so that
 * onBlockedUser receives block events.
 */
class MealPlanRepository(
    val preferenceUtil: AppPreferences,
    val requestManager: ApiClient,
    val mealPlanDao: MealPlanDao,
    val groceriesDao: GroceryDao,
    eventBus: EventBus,
    val saveMealPlanUseCase: SaveMealPlanUseCase,
) : com.bugsnag.android.internal.dag.d(5), MealPlanDataSource, DataRepository {
    val mealPlanRegex = "[^;]*;[^\\s]".toRegex()
    /**
     * Each Unit pushed here starts a new load of the active plan in init; the payload carries
     * nothing.
     */
    private val refreshSubject = PublishSubject.create<Unit>()
    /**
     * Holds the last plan published by the refresh pipeline and replays it to each new subscriber,
     * which onBlockedUser and getEmptyMealPlanObservable rely on.
     */
    val mealPlanSubject = BehaviorSubject.create<MealPlan>()

    /** The server's page of meal plans and of their creators. */
    val pageSize = 20

    init {
        // The 300 ms debounce below passes a plan on only after 300 ms with no newer one, so a
        // burst of local and remote updates reaches mealPlanSubject once.
        Observable.wrap(RxSchedulers.async<MealPlan>().apply(
            refreshSubject
                .switchMap {
                    // switchMap drops the previous plan's stream on each refresh, so only the plan
                    // for the newest stored id keeps emitting.
                    val mealPlanId: String? = preferenceUtil.getString("mealPlanId", null)
                    // A missing id and an empty id both give MealPlan.empty rather than a lookup.
                    if (mealPlanId.isNullOrEmpty()) {
                        Observable.just(MealPlan.empty)
                    } else {
                        getMealPlanObservable(mealPlanId)
                    }
                }
        ))
            .debounce(300, TimeUnit.MILLISECONDS)
            .subscribe(mealPlanSubject)

        eventBus.register(this)
    }

    fun getMealPlanObservable(mealPlanId: String): Observable<MealPlan> {
        // Plans that are still being created or edited only exist locally
        return if (mealPlanId.contains("create") || mealPlanId.contains("edit")) {
            mealPlanDao.observeMealPlan(mealPlanId, preferenceUtil.accessToken)
        } else {
            getMealPlanByIdObservable(mealPlanId)
        }
    }

    /**
     * A userId that is null or equal to preferenceUtil.accessToken asks for the caller's own plans
     * (MINE); any other id asks for that user's public plans, with the same page number.
     */
    fun getMealPlansRx(page: Int, userId: String?) =
        if (userId != null && userId != preferenceUtil.accessToken) {
            requestManager.api.getPublicMealPlans(userId, page)
        } else {
            requestManager.api.getMealPlans(MealPlanCategory.MINE, page)
        }

    fun getEmptyMealPlanObservable(): Observable<MealPlan> {
        // Subscribers get MealPlan.empty first, then the subject's current plan if one was already
        // published, then each later one.
        return mealPlanSubject.startWith(MealPlan.empty)
    }

    fun refresh() {
        refreshSubject.onNext(Unit)
    }

    /**
     * The found item is passed through ResponseMapper, then the plan is loaded by id; the
     * Completable finishes once that load emits its first plan, and the values themselves are
     * dropped.
     */
    fun findMealPlanItem(mealPlanId: String, itemId: String, meal: MealType, day: Int, itemType: Int): Completable
        = mealPlanDao.findItem(mealPlanId, itemType, itemId, meal, day)
            .map { ResponseMapper(this, mealPlanId, 0)(it) }
            .flatMap { getMealPlanByIdObservable(mealPlanId).firstElement() }
            .ignoreElement()

    fun saveMealPlan(model: MealPlan?): Single<MealPlan> {
        // The follow event is dispatched as soon as saveMealPlan is called, not when the returned
        // Single is subscribed, and before any save result is known.
        EventBus2.dispatchAll(MealPlanFollow(null))

        // Inside defer the work starts at subscription, and a null model throws there and reaches
        // the subscriber as an error. Only the use case's last emission counts: an OnError becomes
        // an ErrorException, and anything else is read as an OnSuccess carrying the saved
        // MealPlan.
        return Single.defer { saveMealPlanUseCase.saveMealPlan(SaveMealPlanRequest(model!!, true, false, preferenceUtil.accessToken)).lastOrError().map { if (it is OnError) throw ErrorException(it.error.code, it.error.message, it.error.cause); (it as OnSuccess).data as MealPlan } }
            .doOnSuccess {
                // The plan saved (followed) becomes the active one that refresh reads.
                preferenceUtil.putString("mealPlanId", it.id)
                // Pushed after the id is stored, so the refresh reads the new id.
                refreshSubject.onNext(Unit)
            }
    }

    suspend fun syncMealPlans(items: List<MealPlan>?) {
        withContext(Dispatchers.IO) {
            // A null list does nothing. For each plan, insertIgnore leaves an existing plan row in
            // place, and deleteById clears the stored items under that id, as noted in
            // deleteMealPlan. The items from toEntities are then inserted afresh, so syncing the
            // same plan twice replaces its items rather than doubling them.
            items?.forEach { mealPlan ->
                mealPlanDao.insertIgnore(mealPlan)
                mealPlanDao.deleteById(mealPlan.id)

                val entities = mealPlan.toEntities()
                mealPlanDao.insertMealPlanItems(entities)
            }
        }
    }

    @Subscribe
    fun onBlockedUser(event: CommunityEvents.BlockEvent) {
        // Subscribes to mealPlanSubject, so the current plan is checked at once and each later
        // published plan too, for as long as the subscription lives; the deletes run on the io
        // scheduler.
        val userId = event.userId
        // Runs when the current plan's owner is the blocked user, and deletes that stored plan and
        // its items.
        mealPlanSubject
            .flatMap { mealPlan ->
                Observable.just(mealPlan)
            }
            .filter { otherUser -> otherUser.userId == userId }
            .flatMapSingle { otherUser ->
                mealPlanDao.deleteAll(otherUser.id)
                mealPlanDao.deleteById(otherUser.id)
                Single.just(otherUser)
            }
            .subscribeOn(ioScheduler()).observeOn(ioScheduler())
            .subscribe()
            .disposeWith(b as CompositeDisposable)
    }

    fun getMealPlanByIdObservable(mealPlanId: String?): Observable<MealPlan> {
        val remoteData = fetchMealPlan(mealPlanId)
            .flatMap {
                mealPlanDao.observeMealPlan(mealPlanId, preferenceUtil.accessToken)
            }

        // concatArrayEager subscribes to the server path and the local observation together but
        // emits the server path's values first; the 500 ms debounce then keeps only a value
        // followed by half a second with no newer one.
        return Observable.concatArrayEager(
            remoteData,
            mealPlanDao.observeMealPlan(mealPlanId, preferenceUtil.accessToken)
        )
            .debounce(500, TimeUnit.MILLISECONDS)
    }

    fun fetchMealPlan(mealPlanId: String?): Observable<MealPlan> {
        // A null id is sent as an empty string. A failed request or a failed save both fall back,
        // through onErrorResumeNext, to the plan read once from the local store.
        return requestManager.api.getMealPlan(mealPlanId.orEmpty())
            .flatMapObservable { mealPlan ->
                // Stored with its foods and items, keeping the fetched start date.
                saveMealPlanUseCase.saveMealPlan(SaveMealPlanRequest(mealPlan, true, true, preferenceUtil.accessToken)).ignoreElements().andThen(Observable.just(mealPlan))
            }
            .concatMap { mealPlan -> Observable.just(mealPlan) }
            .onErrorResumeNext { _: Throwable ->
                mealPlanDao.getMealPlanSingle(mealPlanId, preferenceUtil.accessToken).toObservable()
            }
    }

    fun saveItems(items: List<MealPlan>): Completable {
        // Nothing is written until the Completable is subscribed; the loop replaces each plan's
        // items the same way as syncMealPlans, on whatever thread subscribes.
        return Completable.create { emitter ->
            items.forEach { mealPlan ->
                mealPlanDao.insertIgnore(mealPlan)
                mealPlanDao.deleteById(mealPlan.id)
                mealPlanDao.insertMealPlanItems(mealPlan.toEntities())
            }
            emitter.onComplete()
        }
    }

    fun deleteMealPlan(id: String?) {
        // deleteAll removes the plan row itself, deleteById its items.
        mealPlanDao.deleteAll(id)
        mealPlanDao.deleteById(id)
    }

    /** Stores items added to a meal plan (the recipe detail's add and edit flows). */
    suspend fun addMealPlanItems(items: List<MealPlanItem>) = withContext(Dispatchers.IO) {
        mealPlanDao.insertMealPlanItems(items)
    }

    /** Takes a recipe off a meal plan (the hub recipe detail's remove). */
    suspend fun deleteMealPlanAsync(item: SpoonacularWithServings) = withContext(Dispatchers.IO) {
        // The five fields of the item's mealPlanItem together pick the row to delete.
        item.mealPlanItem.let { mealPlanDao.deleteItem(it.mealPlanId, it.itemType, it.itemId, it.meal, it.day) }
    }

    /** Takes a food off a meal plan (the food detail's remove, from a plan in edit mode), as [deleteMealPlanAsync] a recipe. */
    suspend fun syncMealPlan(item: FoodWithServings) = withContext(Dispatchers.IO) {
        item.mealPlanItem.let { mealPlanDao.deleteItem(it.mealPlanId, it.itemType, it.itemId, it.meal, it.day) }
    }

    /** A user's public profile from the server (the community profile's header); a failed request emits nothing. */
    fun getUser(userId: String): LiveData<User> = LiveDataReactiveStreams.fromPublisher(
        requestManager.api.getUserById(userId).subscribeOn(ioScheduler())
            .onErrorResumeNext(Observable.empty()).toFlowable(BackpressureStrategy.LATEST)
    )
}
