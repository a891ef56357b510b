// ExploreMealPlansViewModel's streams of another version: they are built on numbered callbacks
// (RepositoryOnSubscribe 25, RepositoryMapper 17, MultiCaseFunction, DelegatingCallback) and an extension
// (toLoadingLiveData) that no file holds, on ExploreMealPlansFunction 2 and 3 (out), and a FirstChoice search mode
// that ExploreMealPlansFragment does not read. The members the fragment calls are written in ExploreMealPlansViewModel.kt. Not compiled
// (sources-out.txt).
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

    val uiState = MutableLiveData<FirstChoice>(FirstChoice.first)

    val filterState = Observable.combineLatest(
        userRepository.userSubject.filterThenMap(), mealPlanRepository.getEmptyMealPlanObservable(),
        DelegatingCallback(DefinitionInvoker(16), 18)
    ).toLoadingLiveData(BackpressureStrategy.LATEST)
        .filterNull()

