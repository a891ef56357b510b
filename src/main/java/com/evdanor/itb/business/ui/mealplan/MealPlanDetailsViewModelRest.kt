// MealPlanDetailsViewModel's body of another version: it reads the viewed plan from MealPlanRepositoryImpl
// (activeMealPlan, getMealPlan, getMealPlanProgress), the owner through getUserById, the discussion through
// CommunityRepository.getMealPlanPosts and the combineResources/logger helpers, which no file holds
// (filterNullLiveData stands in app.util5.AppUtils), and pages comments as app.comment.media.Pageable. The members MealPlanDetailsFragment calls are written in
// MealPlanDetailsViewModel.kt. Each moves back when its classes build. Not compiled (sources-out.txt).
// Its imports: androidx.lifecycle.LiveData androidx.lifecycle.MutableLiveData androidx.lifecycle.map com.evdanor.itb.business.bean.FilterBean com.evdanor.itb.business.repository.CommunityRepository com.evdanor.itb.business.repository.MealPlanRepository com.evdanor.itb.business.repository.MealPlanRepositoryImpl com.evdanor.itb.business.repository.UserRepository com.evdanor.itb.common.base.BaseViewModel com.evdanor.itb.common.db.entities.MealPlan com.evdanor.itb.common.db.entities.User com.evdanor.itb.common.entities.Resource com.evdanor.itb.common.entities.Tag com.evdanor.itb.common.utils.RxSchedulers com.evdanor.itb.common.utils.livedata.PagingResourceLiveData community.CommunityHandler community.PostHandler community.SharingHandler disposables.Disposable extensions.filterThenMap extensions.logger extensions.observableToLoadingLiveData extensions.subscribeToLiveData io.reactivex.BackpressureStrategy io.reactivex.Observable io.reactivex.functions.BiFunction functional.Function4 io.reactivex.subjects.BehaviorSubject livedata.combineResources livedata.combineWith livedata.filterNullLiveData app.comment.media.Pageable app.profile.ProfileCallback user.UserRepositoryInterface
    var disposable: Disposable? = null
    val pageSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)
    val viewedMealPlanSubject: BehaviorSubject<MealPlan> = BehaviorSubject.create()

    /**
     * Repeated emissions of an equal plan are ignored. switchMap drops the previous plan's fetch
     * when another plan is viewed.
     */
    private val distinctMealPlanStream = viewedMealPlanSubject.distinctUntilChanged().switchMap { mealPlan ->
        mealPlanRepo.getMealPlan(mealPlan.id)
    }

    val actionsSubject: BehaviorSubject<MealPlanDetailsActions> = BehaviorSubject.create()

    /**
     * This emits only once both an action and a viewed plan exist. Viewing a new plan re-emits the
     * last action paired with that plan.
     */
    val mealPlanActions = Observable.combineLatest(
        actionsSubject,
        viewedMealPlanSubject,
        BiFunction { action: MealPlanDetailsActions, mealPlan: MealPlan -> action to mealPlan }
    ).logger("MealPlanDetailViewModel.mealPlanActions").subscribeToLiveData(disposables)

    val filterSubject: BehaviorSubject<FilterBean> = BehaviorSubject.createDefault(FilterBean())
    private var canLoadMore: Boolean = true

    /**
     * Combining with the viewed subject re-emits the latest repository count each time its plan is
     * viewed.
     */
    val userCount = Observable.combineLatest(
        distinctMealPlanStream,
        viewedMealPlanSubject,
        BiFunction { mealPlan: MealPlan, viewed: MealPlan -> mealPlan to viewed }
    ).filter { it.first.id == it.second.id }.map { it.first.usersCount }
        .logger("MealPlanDetailViewModel.userCount").subscribeToLiveData(disposables)

    val discussionsCount = Observable.combineLatest(
        distinctMealPlanStream,
        viewedMealPlanSubject,
        BiFunction { mealPlan: MealPlan, viewed: MealPlan -> mealPlan to viewed }
    ).filter { it.first.id == it.second.id }.map { it.first.postCount }
        .logger("MealPlanDetailViewModel.discussionsCount").subscribeToLiveData(disposables)

    private val mealPlanProgressStream = viewedMealPlanSubject.switchMap { mealPlan ->
        mealPlanRepo.getMealPlanProgress(mealPlan.id)
    }

    /**
     * The viewed plan is discarded and only holds back emission until a plan is being viewed.
     */
    private val activeMealPlanStream = Observable.combineLatest(
        viewedMealPlanSubject,
        (mealPlanRepo as MealPlanRepositoryImpl).activeMealPlan(),
        BiFunction { _: MealPlan, activePlan: MealPlan -> activePlan }
    )

    // Starts as (not active, start visible, first week) until the streams emit
    val viewsVisibility = Observable.combineLatest(
        viewedMealPlanSubject,
        mealPlanProgressStream,
        activeMealPlanStream,
        pageSubject,
        Function4 { mealPlan: MealPlan, progress: Int, activePlan: MealPlan, page: Int ->
            Triple(activePlan.id == mealPlan.id, progress <= 0, page)
        }
    ).startWith(Triple(false, true, 0))
        .logger("MealPlanDetailViewModel.viewsVisibility").subscribeToLiveData(disposables)

    private val viewedAndActiveCheck = Observable.combineLatest(
        viewedMealPlanSubject,
        (mealPlanRepo as MealPlanRepositoryImpl).activeMealPlan(),
        BiFunction { viewedPlan: MealPlan, activePlan: MealPlan -> viewedPlan.id == activePlan.id }
    )

    /**
     * Zip pairs each distinct repository emission with a viewed emission in order, and the owner
     * is then loaded by that plan's ownerId.
     */
    private val mealPlanOwnerStream = distinctMealPlanStream.zipWith(
        viewedMealPlanSubject,
        BiFunction { mealPlan: MealPlan, _: MealPlan -> mealPlan.ownerId }
    ).flatMapSingle {
        userRepo.getUserById(
            it
        )
    }

    /**
     * Each new plan id first resets the filter to a default FilterBean, and every later filter
     * emission then fetches that filter's page of posts for the id.
     */
    val pagedPosts = PagingResourceLiveData(
        viewedMealPlanSubject.map { mealPlan -> mealPlan.id }
            .distinctUntilChanged()
            .doOnEach { filterSubject.onNext(FilterBean()) }
            .switchMap { mealPlanId ->
                filterSubject.flatMap { filter ->
                    communityRepository.getMealPlanPosts(mealPlanId, filter.page)
                }
            }
            .compose(RxSchedulers.observableTransformer())
            .logger("MealPlanDetailViewModel.pagedPosts")
            .observableToLoadingLiveData(BackpressureStrategy.LATEST)
    )

    val ownerAndViewedState = combineResources(getMealPlanOwner(), getViewedMealPlan())
        .filterNullLiveData()
        .map { resource -> resource.data }

    /**
     * The leading false lets the ownership flag exist before the owner and the current user are
     * known.
     */
    private val isMyMealPlanState = Observable.combineLatest(
        mealPlanOwnerStream,
        (userRepo as UserRepository).userSubject.filterThenMap(),
        BiFunction { owner: User, current: User -> current.id == owner.id }
    ).startWith(false)

    /**
     * skip(1) drops the seeded false, so the combined state waits for a real ownership result.
     */
    val combinedState = this.viewedAndActiveCheck.logger("MealPlanDetailViewModel.areViewedAndActiveTheSame")
        .subscribeToLiveData(disposables)
        .combineWith(
            isMyMealPlanState.skip(1).logger("MealPlanDetailViewModel.isMyMealPlan").subscribeToLiveData(disposables)
        ) { viewedAndActive, isMyPlan ->
            MealPlanDetailState(
                mealPlanOwnerId = "",
                isMyMealPlan = isMyPlan,
                areViewedAndActiveTheSame = viewedAndActive,
                toContinueVisible = false
            )
        }.combineWith(
            currentUserLiveData.map { user ->
                val hasUserInfo = UserInfo(
                    hasGender = user.gender != null && user.gender != 0,
                    hasHeight = user.heightCm > 0,
                    hasBodyMetric = user.eatClean || user.keto || user.paleo,
                    hasBodyGoal = user.macroGoal != null,
                    hasAddress = user.deliveryUserId != null
                )

                UserInfo(
                    hasGender = hasUserInfo.hasGender,
                    hasHeight = hasUserInfo.hasHeight,
                    hasBodyMetric = hasUserInfo.hasBodyMetric,
                    hasBodyGoal = hasUserInfo.hasBodyGoal,
                    hasAddress = hasUserInfo.hasAddress
                )
            }
        ) { details, metrics ->
            details.copy(userInfo = metrics)
        }


    val currentUser: User
        get() = (userRepo as UserRepository).user

    /**
     * Each read of this property builds a new stream and LiveData, so the result should be kept
     * rather than read repeatedly.
     */
    val currentUserLiveData: LiveData<User>
        get() = (userRepo as UserRepository).userSubject.filterThenMap()
            .compose(RxSchedulers.observableTransformer())
            .logger("MealPlanDetailViewModel.user").observableToLoadingLiveData(BackpressureStrategy.LATEST)
            .filterNullLiveData()

    /**
     * Each call builds a separate stream and subscription to the owner lookup.
     */
    fun getMealPlanOwner(): LiveData<Resource<User>> {
        return this.mealPlanOwnerStream.compose(RxSchedulers.observableTransformer())
            .logger("MealPlanDetailViewModel.mealPlanOwner")
            .observableToLoadingLiveData(BackpressureStrategy.LATEST)
    }

    fun getViewedMealPlan(): LiveData<Resource<MealPlan>> {
        return this.viewedMealPlanSubject.compose(RxSchedulers.observableTransformer())
            .logger("MealPlanDetailViewModel.viewedMealPlan")
            .observableToLoadingLiveData(BackpressureStrategy.LATEST)
    }

    // Advances the current filter to the next page
    override fun loadMore(completion: () -> Unit) {
        // The same FilterBean instance is changed in place and emitted again, so the filter
        // flatMap in pagedPosts fetches the next page. For example, page 2 becomes page 3. With no
        // value, a default filter is advanced one page.
        val subject = this.filterSubject
        val nextPage = (subject.value ?: FilterBean()).page + 1
        val filter = subject.value ?: FilterBean()
        filter.page = nextPage
        subject.onNext(filter)
        completion()
    }

    override fun hasMore(): Boolean {
        return this.canLoadMore
    }
