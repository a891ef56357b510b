package com.evdanor.itb.business.ui.mealplan

import app.db.dao.MutationStatement
import storage.local.DatabaseProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import app.extensions.completableToLiveData
import androidx.room.RoomSQLiteQuery
import app.db.dao.GroceryListItemsCallable
import app.mealplan.request.FollowMealPlanRequest
import app.mealplan.request.PostMealPlanRequest
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.business.repository.CommunityRepository
import com.evdanor.itb.business.repository.MealPlanRepository
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.GroceryListItem
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.FoodWithServings
import com.evdanor.itb.common.entities.MealPlanItem
import com.evdanor.itb.common.entities.RecipeWithServings
import com.evdanor.itb.common.entities.SpoonacularWithServings
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.MentionUser
import com.evdanor.itb.common.entities.Tag
import com.evdanor.itb.common.utils.RxSchedulers
import io.reactivex.Completable
import io.reactivex.Maybe
import community.CommunityHandler
import community.PostHandler
import community.SharingHandler
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import mealplansupport.ErrorAction
import mealplansupport.Existing
import mealplansupport.MealPlanStartAction
import mealplansupport.UpgradeToPro
import org.joda.time.DateTime
import com.evdanor.itb.business.repository.TrackerRepository
import com.evdanor.itb.common.entities.MealType
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.comment.media.Pageable
import com.selrovan.account.myprofile.DeferredAction
import io.reactivex.subjects.PublishSubject

class MealPlanDetailsViewModel(
    private val mealPlanRepo: MealPlanRepository,
    private val userRepo: UserRepository,
    private val communityRepository: CommunityRepository,
    postsHandler: PostHandler,
    communityHandler: CommunityHandler,
    sharingHandler: SharingHandler
) : BaseViewModel(), PostHandler by postsHandler, SharingHandler by sharingHandler,
    CommunityHandler by communityHandler, KoinComponent, Pageable {

    private val trackerRepository: TrackerRepository by inject()

    private val sourceSubject = BehaviorSubject.create<MealPlanSource>()
    private val reloadSubject = BehaviorSubject.createDefault(Unit)

    /** The repository the grocery list's check boxes write through. */
    val mealPlanRepository: MealPlanRepository
        get() = mealPlanRepo

    val selectedTab: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)
    val errorMessage = MutableLiveData<String>()

    val currentUser: User?
        get() = userRepo.user

    /** The shown plan: the followed one, or the one by id from the server (the stored copy when offline); again on each reload. */
    private val shownPlan: Observable<MealPlan> = Observable.combineLatest(sourceSubject, reloadSubject) { source, _ -> source }
        .switchMap { source ->
            when (source) {
                is MealPlanSource.ActiveMealPlan -> mealPlanRepo.mealPlanSubject.filter { it != MealPlan.empty }
                // In its edit mode the stored copy, which holds the items added there, once the plan is stored.
                is MealPlanSource.MealPlanById -> (if (source.isEditing) mealPlanRepo.mealPlanDao.getMealPlanSingle(source.id, mealPlanRepo.preferenceUtil.accessToken)
                    .toObservable().onErrorResumeNext(mealPlanRepo.fetchMealPlan(source.id)) else mealPlanRepo.fetchMealPlan(source.id)).onErrorResumeNext { error: Throwable ->
                    errorMessage.postValue(error.message)
                    Observable.empty()
                }
            }
        }
        .subscribeOn(Schedulers.io())
        .replay(1).autoConnect(1) { disposables.add(it) }

    val activeMealPlan: LiveData<MealPlan> = LiveDataReactiveStreams.fromPublisher(shownPlan.toFlowable(BackpressureStrategy.LATEST))
    val mealPlan: LiveData<MealPlan> = activeMealPlan

    /** The plan's groceries from the server by aisle, each ticked as stored on this device; the list is stored for the ticks. */
    val groceryList: LiveData<List<GroceryListItem>> = LiveDataReactiveStreams.fromPublisher(
        shownPlan.map { it.id }.distinctUntilChanged().switchMapSingle { id ->
            mealPlanRepo.requestManager.api.getMealPlanGroceries(id).map { aisles ->
                val items = aisles.flatMap { aisle -> aisle.groceryItems.onEach { it.aisle = aisle.aisle; it.mealPlanId = id } }
                val query = RoomSQLiteQuery.acquire("SELECT * FROM GroceryListItem WHERE mealPlanId = ?", 1).apply { bindString(1, id) }
                @Suppress("UNCHECKED_CAST")
                val stored = (GroceryListItemsCallable(mealPlanRepo.groceriesDao, query, 0).call() as List<GroceryListItem>)
                    .associateBy { it.ingredientId }
                items.forEach { it.isChecked = stored[it.ingredientId]?.isChecked ?: false }
                mealPlanRepo.groceriesDao.insertAndUpdate(id, items.filter { it.ingredientId !in stored }, items.filter { it.ingredientId in stored })
                items
            }.onErrorReturnItem(emptyList())
        }.subscribeOn(Schedulers.io()).toFlowable(BackpressureStrategy.LATEST)
    )

    /** The discussion's page to read: 1 again on a reload, the next one as the list nears its end. */
    private val postsPage = PublishSubject.create<Int>()
    private var postsShownPage = 1
    private var hasMorePosts = false
    private var postsPaging: DeferredAction? = null
    val commentSent = MutableLiveData<Unit>()

    /** The discussion tab: the shown plan's posts from the server, newest first, page by page; read again after a post is sent. */
    val mealPlanPosts: LiveData<List<Post>> = LiveDataReactiveStreams.fromPublisher(
        shownPlan.map { it.id }.distinctUntilChanged().switchMap { id ->
            postsPage.startWith(1).concatMapMaybe { page ->
                mealPlanRepo.requestManager.api.getMealPlanPosts(id, page, 20).map { page to it }.toMaybe()
                    .onErrorResumeNext { error: Throwable ->
                        errorMessage.postValue(error.message)
                        if (page == 1) Maybe.empty<Pair<Int, List<Post>>>() else Maybe.just(page to emptyList<Post>())
                    }
            }.scan(emptyList<Post>()) { shown, (page, posts) ->
                postsShownPage = page
                hasMorePosts = posts.size == 20
                if (page == 1) posts else shown + posts
            }.skip(1)
        }.doOnNext { postsPaging?.invoke(); postsPaging = null }
            .subscribeOn(Schedulers.io()).toFlowable(BackpressureStrategy.LATEST)
    )

    fun fetchMealPlanPost() = postsPage.onNext(1)

    override fun canLoadMore() = hasMorePosts

    override fun loadNextPage(completion: DeferredAction) {
        postsPaging = completion
        postsPage.onNext(postsShownPage + 1)
    }

    /** The comment bar's send: [text] is posted to the shown plan's discussion, which is read again. */
    fun sendComment(text: String) {
        val plan = activeMealPlan.value ?: return
        disposables.add(
            mealPlanRepo.requestManager.api.postMealPlanDiscussion(PostMealPlanRequest(plan.id, text, null))
                .subscribeOn(Schedulers.io())
                .subscribe({ commentSent.postValue(Unit); fetchMealPlanPost() }, { errorMessage.postValue(it.message) })
        )
    }

    fun setMealPlanSource(source: MealPlanSource) {
        if (sourceSubject.value != source) {
            sourceSubject.onNext(source)
            if (source is MealPlanSource.ActiveMealPlan) mealPlanRepo.refresh()
        } else {
            // Shown again, as after the plan's edit form: the plan is read anew.
            if (source is MealPlanSource.ActiveMealPlan) mealPlanRepo.refresh() else reloadSubject.onNext(Unit)
        }
    }

    /** Following the shown plan: Pro only; a plan with no meals is refused; a user who follows another plan is asked first. */
    fun getMealPlanActions(): MealPlanStartAction {
        val plan = activeMealPlan.value
        return when {
            currentUser?.isPro != true -> UpgradeToPro
            plan == null || plan.mealsByDay.all { it.isEmpty() } -> ErrorAction
            else -> Existing(!mealPlanRepo.preferenceUtil.getString("mealPlanId", null).isNullOrEmpty()
                    && mealPlanRepo.preferenceUtil.getString("mealPlanId", null) != plan.id)
        }
    }

    /** Follows the shown plan from [start] on the server, stores it as the active plan and shows it again. */
    fun saveMealPlan(start: DateTime) {
        val plan = activeMealPlan.value ?: return
        disposables.add(
            mealPlanRepo.requestManager.api.followMealPlan(FollowMealPlanRequest(plan.id, start))
                .flatMap { mealPlanRepo.saveMealPlan(plan.apply { startDate = start }) }
                .subscribeOn(Schedulers.io())
                .subscribe({ reloadSubject.onNext(Unit) }, { errorMessage.postValue(it.message) })
        )
    }

    /** True when the shown plan is the one followed on this device. */
    fun isActive(plan: MealPlan) = mealPlanRepo.preferenceUtil.getString("mealPlanId", null) == plan.id

    /** Stops following [plan] on the server, then on this device: no plan is active any more. */
    private fun unfollow(plan: MealPlan): Completable = mealPlanRepo.requestManager.api.unfollowMealPlan(plan.parentOrId)
        .ignoreElement()
        .doOnComplete {
            mealPlanRepo.preferenceUtil.putString("mealPlanId", "")
            mealPlanRepo.refresh()
        }

    /** The overflow menu's stop: the shown plan is no longer followed. */
    fun stopMealPlan(): LiveData<Resource<Unit>> {
        val plan = activeMealPlan.value ?: return MutableLiveData()
        return unfollow(plan).subscribeOn(Schedulers.io()).completableToLiveData(disposables)
    }

    /** The overflow menu's delete: the shown plan, unfollowed first when it is the active one, deleted on the server and here. */
    fun deleteMealPlan(): LiveData<Resource<Unit>> {
        val plan = activeMealPlan.value ?: return MutableLiveData()
        return (if (isActive(plan)) unfollow(plan) else Completable.complete())
            .andThen(mealPlanRepo.requestManager.api.deleteMealPlan(plan.id))
            .doOnComplete { mealPlanRepo.deleteMealPlan(plan.id) }
            .subscribeOn(Schedulers.io())
            .completableToLiveData(disposables)
    }

    /** The edit mode's add day: the stored plan gets one more day (MutationStatement 6), and is shown again. */
    fun addDay() {
        val plan = activeMealPlan.value ?: return
        disposables.add(Completable.fromAction {
            MutationStatement(DatabaseProvider.get(), 6).acquire().run { bindString(1, plan.id); executeUpdateDelete() }
        }.subscribeOn(Schedulers.io()).subscribe({ reloadSubject.onNext(Unit) }, { errorMessage.postValue(it.message) }))
    }

    /** The edit mode's long-press removals: the item leaves the stored plan, which is shown again. */
    fun removeFoodItem(item: FoodWithServings) = removeItem(item.mealPlanItem)

    fun removeRecipeItem(item: RecipeWithServings) = removeItem(item.mealPlanItem)

    fun removeSpoonacularRecipeItem(item: SpoonacularWithServings) = removeItem(item.mealPlanItem)

    private fun removeItem(item: MealPlanItem) {
        disposables.add(Completable.fromAction { mealPlanRepo.mealPlanDao.deleteItem(item.mealPlanId, item.itemType, item.itemId, item.meal, item.day) }
            .subscribeOn(Schedulers.io()).subscribe({ reloadSubject.onNext(Unit) }, { errorMessage.postValue(it.message) }))
    }

    /** The edit mode's save: the shown plan with its items goes to the server. */
    fun saveEditedMealPlan(): LiveData<Resource<Unit>> {
        val plan = activeMealPlan.value ?: return MutableLiveData()
        return mealPlanRepo.requestManager.api.updateMealPlan(plan.toEditBody()).ignoreElement()
            .subscribeOn(Schedulers.io()).completableToLiveData(disposables)
    }

    /** The meal sheet's use: the shown plan's [meal] of [day] is logged today with the plan's servings. */
    fun trackMeal(day: Int, meal: MealType): LiveData<Resource<Unit>> {
        val plan = activeMealPlan.value ?: return MutableLiveData()
        val user = currentUser ?: return MutableLiveData()
        val date = DateTime.now()
        val foods = (plan.foods + plan.customFoods).filter { it.day == day && it.type == meal }
            .map { trackerRepository.saveFoodTrackerItem(it.food, it.toTrackerItem(user, date)) }
        val recipes = (plan.recipes + plan.customRecipes).filter { it.day == day && it.type == meal }
            .map { trackerRepository.saveTrackerItem(it.toTrackerItem(user, date)) }
        return Completable.concat(foods + recipes).subscribeOn(Schedulers.io()).completableToLiveData(disposables)
    }

    val userSearchResult = MutableLiveData<Resource<List<MentionUser>>>()
    val tagSearchResult = MutableLiveData<Resource<List<Tag>>>()

    fun searchUsers(prefix: String?) {
        val liveData = this.userSearchResult
        // A null or empty prefix skips the query and publishes an empty successful result.
        if (prefix != null && prefix.length != 0) {
            disposables.add(
                this.communityRepository.searchByPrefix(prefix).compose(RxSchedulers.applySchedulers())
                    .subscribe({ liveData.value = Resource.success(it) }, { liveData.value = Resource.error(it.message, null) })
            )
            return
        }
        liveData.value = Resource.success(emptyList())
    }

    fun searchTags(prefix: String?) {
        val liveData = this.tagSearchResult
        // A null or empty prefix skips the query and publishes an empty successful result.
        if (prefix != null && prefix.length != 0) {
            disposables.add(
                this.communityRepository.requestManager.api.searchTags(prefix).compose(RxSchedulers.applySchedulers())
                    .subscribe({ liveData.value = Resource.success(it) }, { liveData.value = Resource.error(it.message, null) })
            )
            return
        }
        liveData.value = Resource.success(emptyList())
    }
}
