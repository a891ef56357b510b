// CommunityActionHandler branches whose classes are not in the build yet: the home screen's meal-plan
// day (HomeViewModel), the meal-plan serving and comment bar (ServingState, MealPlanDetailsFragment),
// the composer's text (ShareFragment), the share holder's timeout (ShareBeanHolder) and the purchase
// acknowledge retry (PurchaseAcknowledgeWorker's private resultSubject). Each moves back into
// CommunityActionHandler.kt when its classes build. Not compiled (sources-out.txt).
// Imports these branches add: holders.ShareBeanHolder, app.points.ui.ServingState, com.evdanor.itb.business.ui.mealplan.MealPlanDetailsFragment, com.evdanor.itb.business.viewmodel.HomeViewModel.
            HandlerType.MEAL_PLAN_PROGRESS -> {
                val viewModel = target as HomeViewModel
                val mealPlanResource = p1 as Resource<MealPlan>?
                val trackerItems = p2 as List<TrackerItem>?
                val userResource = p3 as Resource<User>?
                var dayMeals: DayMeals? = null
                // The result is null unless both resources are present, the user is pro, the plan
                // loaded successfully and the selected date falls inside the plan.
                if (mealPlanResource != null && userResource != null) {
                    val user = userResource.data
                    if (user != null && user.isPro) {
                        val mealPlan = mealPlanResource.data
                        // The plan is stored for any pro user, even while the load is still
                        // pending or has failed.
                        viewModel.mealPlan = mealPlan
                        if (mealPlanResource.status == Status.SUCCESS) {
                            val selectedDate = viewModel.selectedDate
                            if (mealPlan != null && mealPlan.startDate != null) {
                                // This gives the day index from the plan start, with both dates at
                                // start of day. A start two days before the selected date gives 2,
                                // and a selected date before the start gives a negative count.
                                val days = Days.daysBetween(
                                    mealPlan.startDate?.withTimeAtStartOfDay(),
                                    selectedDate.withTimeAtStartOfDay()
                                ).days
                                // The index must be in 0 until mealPlan.days, so a 7-day plan
                                // accepts 0 to 6.
                                if (days < mealPlan.days && days >= 0) {
                                    // A later meal of the same type overwrites an earlier one.
                                    val mealStates = HashMap<MealType?, MealState>()
                                    for (meal in mealPlan.getFullMealsForDay(days)) {
                                        val mealType = meal.mealType
                                        // A null tracker list counts as nothing tracked.
                                        val trackedIds = trackerItems.orEmpty()
                                            .filter { it.trackerType?.toMealType() == mealType }
                                            .mapNotNull { it.trackedId }
                                        // A meal counts as tracked when any tracked id of its type belongs to it
                                        mealStates[meal.mealType] = MealState(meal, trackedIds.any { meal.containsAny(it) })
                                    }
                                    // Meal types with no meal that day are passed as null.
                                    dayMeals = DayMeals(
                                        mealPlan.title,
                                        mealStates[MealType.BREAKFAST],
                                        mealStates[MealType.LUNCH],
                                        mealStates[MealType.DINNER],
                                        mealStates[MealType.SNACK]
                                    )
                                }
                            }
                        }
                    }
                }
                dayMeals
            }
            HandlerType.MEAL_PLAN_SERVING_INFO -> {
                (this.target as ServingState).setServingInfo(ServingInfo(p1 as Double, p2 as String))
                Unit
            }
            HandlerType.MEAL_PLAN_VALIDATION -> {
                (this.target as MealPlanDetailsFragment).run {
                    binding.commentBar.sendButton.isEnabled = (p1 as String).isNotEmpty()
                    // In this branch p3 carries topic ids and p2 carries mention ids.
                    viewModel.setTopicIds(p3 as String?)
                    viewModel.setMentionIds(p2 as String?)
                }
                Unit
            }
            HandlerType.SHARE_LISTENER -> {
                (this.target as ShareFragment).run {
                    // In this branch p2 carries mention ids and p3 carries topic ids.
                    viewModel.updateContent(p1 as String)
                    viewModel.setMentionIds(p2 as String?)
                    viewModel.setTopicIds(p3 as String?)
                }
                Unit
            }
            HandlerType.TIMEOUT -> {
                (this.target as ShareBeanHolder).run {
                    timeout()
                }
                Unit
            }
            HandlerType.WORK_FAILED -> {
                (this.target as PurchaseAcknowledgeWorker).run {
                    // Another acknowledge is scheduled before the failure is reported to
                    // resultSubject.
                    PurchaseAcknowledgeScheduler.enqueueAcknowledge()
                    resultSubject.onNext(ListenableWorker.Result.failure())
                }
                Unit
            }
