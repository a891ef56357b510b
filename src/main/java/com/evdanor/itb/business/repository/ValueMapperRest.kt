// ValueMapper's type 6, waiting for StatelessMapper's kinds 18 and 20 (the create and update responses' success
// steps), which no file holds (types 0 and 10 are back: CapturingMapper is MealPlanTransform, RxFunctionAdapter
// KotlinFunctionAdapter). It moves back into ValueMapper.kt when those build. Not compiled (sources-out.txt).
// invoke(p1) = when (type) {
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
