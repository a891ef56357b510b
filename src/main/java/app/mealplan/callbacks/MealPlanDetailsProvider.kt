/*
 * Supplies actions and objects for the details fragment by kind. Kinds 0 and 1 run a tag or user
 * search with a null query and return Unit. Kind 2 wraps the fragment in Koin parameters. Any
 * other kind builds a new FeedActionHandler from the fragment's presenter, analytics and eventBus,
 * passing viewModel for two arguments.
 */
package app.mealplan.callbacks

import org.koin.core.parameter.parametersOf
import com.evdanor.itb.business.ui.community.FeedActionHandler
import com.evdanor.itb.business.ui.mealplan.MealPlanDetailsFragment

class MealPlanDetailsProvider(
    val fragment: MealPlanDetailsFragment,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                fragment.viewModel.searchTags(null)
                return Unit
            }
            1 -> {
                fragment.viewModel.searchUsers(null)
                return Unit
            }
            2 -> return parametersOf(fragment)
            else -> {
                with(fragment) {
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
