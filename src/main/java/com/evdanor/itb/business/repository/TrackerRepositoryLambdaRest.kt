// TrackerRepositoryLambda's default kind (a meal of a plan opened in its detail sheet), waiting for another form of
// MealDetailsBottomSheet (a newInstance factory and a Config of position, type, mealPlanId, showEdit, showSwap) and
// MealPlanDetailsFragment.getMealPlanSource2(), which the built classes lack (the built fragment opens the sheet
// itself, in onMealClick). It moves back into TrackerRepositoryLambda.kt when its classes build. Not compiled
// (sources-out.txt).
import com.evdanor.itb.business.ui.mealplan.MealDetailsBottomSheet
import com.evdanor.itb.business.ui.mealplan.MealPlanDetailsFragment
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.MealType
// invoke(p1), when (kind):
            else -> {
                // This kind expects a Pair of MealPlan and Boolean, where the Boolean decides
                // whether edit is shown.
                val p1 = p1 as Pair<*, *>
                val clickListener = first as MealType
                val fragment = second as MealPlanDetailsFragment
                val mealPlan = p1.first as MealPlan
                val showEdit = p1.second as Boolean
                // The fragment receives the sheet's clicks, and swap is shown only when the
                // fragment's meal plan source is enabled.
                MealDetailsBottomSheet
                    .newInstance(
                        config = MealDetailsBottomSheet.Config(
                            position = rangeType,
                            type = clickListener,
                            mealPlanId = mealPlan.id,
                            showEdit = showEdit,
                            showSwap = fragment.getMealPlanSource2().isEnabled()
                        )
                    )
                    .apply { setOnClickListener(fragment) }
                    .show(fragment.childFragmentManager, "meal-details")
            }
