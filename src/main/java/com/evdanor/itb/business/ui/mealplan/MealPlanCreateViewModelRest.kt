// MealPlanCreateViewModel's state of another version: the user and the plan combined into an Event of
// MealPlanCreateState (MealPlanCreateState, Event and an observeLiveData that maps, unlike
// livedata.observeLiveData(source) and app.util5's observeLiveData(action), stand nowhere; combineLiveData builds in
// app/util5/AppUtils.kt), where MealPlanCreateFragment reads mealPlanState as the save's result. The members the fragment calls are written in
// MealPlanCreateViewModel.kt. Not compiled (sources-out.txt).
    /**
     * Pairs the latest user info with the current meal plan; a null plan is replaced by
     * MealPlan.Empty, so each state always carries a plan.
     */
    val mealPlanState = (userRepository as UserRepositoryImpl).userSubject
        .asObservable()
        .observableToLoadingLiveData(bf.a_2.LATEST)
        .filterNullLiveData()
        .map { it.payload!! }
        .combineLiveData(mealPlanData) { userInfo, mealPlan ->
            userInfo to (mealPlan ?: MealPlan.Empty)
        }
        .observeLiveData { (userInfo, mealPlan) ->
            MealPlanCreateState(
                user = user,
                userInfo = userInfo,
                mealPlan = mealPlan
            )
        }
        .map {
            // Each state is delivered to observers wrapped in an Event.
            Event(it)
        }
