package app.mealplan.callbacks

import org.koin.core.parameter.parametersOf
import com.evdanor.itb.business.ui.community.FeedActionHandler
import com.evdanor.itb.business.ui.mealplan.MealPlanDetailsFragment

class MealPlanDetailsProvider(
    private val fragment: MealPlanDetailsFragment,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0, 1 -> error("MealPlanDetailsProvider $kind: MealPlanDetailsViewModel's searchTags/searchUsers are not in the build (MealPlanDetailsProviderRest.kt)")
            2 -> return parametersOf(fragment)
            else -> {
                with(fragment) {
                    // Builds a new handler on each call; viewModel fills two parameters.
                    return FeedActionHandler(
                        this,
                        presenter,
                        viewModel,
                        viewModel,
                        analytics,
                        eventBus
                    )
                }
            }
        }
    }
}
