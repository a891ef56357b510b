// ValueMapper's types 0, 6 and 10, waiting for CapturingMapper and StatelessMapper's kinds 18, 20 and 21, which no
// file holds (the built StatelessMapper holds only kind 25); their RxFunctionAdapter is KotlinFunctionAdapter. They
// move back into ValueMapper.kt when those classes build. Not compiled (sources-out.txt).
// invoke(p1) = when (type) {
        0 -> {
            p1 as Unit
            val mealPlans: Single<List<MealPlan>> =
                repository.requestManager.api.getMealPlans(MealPlanCategory.FOLLOWING, 1)
            // Every followed plan goes through branch 10. Any error in the chain becomes
            // MealPlan.empty, so subscribers get a placeholder instead of an error.
            mealPlans.flatMapObservable<MealPlan>(RxFunctionAdapter(ValueMapper(repository, 10), 19))
                .onErrorReturnItem(MealPlan.empty)
        }

        6 -> {
            val mealPlan = p1 as MealPlan
            val t = mealPlan.toEditBody()
            val id = t.id
            // an existing id is updated, a missing, blank or "create" id creates a new plan
            val observable = if (id != null && !id.isNullOrBlank() && id != "create") {
                io.reactivex.internal.operators.single.d(
                    repository.requestManager.api.updateMealPlan(t),
                    RxFunctionAdapter(StatelessMapper(20), 21),
                    3
                )
            } else {
                io.reactivex.internal.operators.single.d(
                    repository.requestManager.api.createMealPlan(t),
                    RxFunctionAdapter(StatelessMapper(18), 20),
                    3
                )
            }
            io.reactivex.internal.operators.single.f_2(
                observable,
                RxFunctionAdapter(CapturingMapper(mealPlan, repository, 2), 22),
                0
            )
        }

        10 -> {
            val list = p1 as List<*>
            // Only the first plan in the list is used. An empty list yields MealPlan.empty.
            val mealPlan = list.firstOrNull() as MealPlan?
            mealPlan?.let { plan ->
                val single: Single<MealPlan> = repository.requestManager.api.getMealPlan(plan.id)
                single.flatMapObservable<MealPlan>(RxFunctionAdapter(CapturingMapper(repository, plan, 3), 23))
                    .concatMap<MealPlan>(RxFunctionAdapter(StatelessMapper(21), 24))
                    .flatMap<MealPlan>(RxFunctionAdapter(ValueMapper(repository, 11), 25))
            } ?: Observable.just(MealPlan.empty)
        }

