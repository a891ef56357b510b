/*
 * Turns taps on the explore screen into navigation. Plan taps are posted on the default EventBus
 * and reported to analytics, while creator and See all taps push new screens through the
 * fragment's show. The class holds no state beyond the fragment, so each listener returned by
 * sectionListener captures only its own category.
 */
package app.mealplan.callbacks

import app.analytics2.MealPlanExplorePlanSelected
import com.evdanor.itb.business.eventbus.MealPlanClickedEvent
import com.evdanor.itb.business.ui.community.UserProfileFragmentFactory
import com.evdanor.itb.business.ui.mealplan.ExploreMealPlansFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanCreatorsFragment
import com.evdanor.itb.business.ui.mealplan.MealPlansCategoryFragment
import com.evdanor.itb.business.ui.mealplan.models.MealPlanListType
import com.evdanor.itb.common.entities.MealPlanCategory
import mealplans.MealPlanCardListener
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.MealPlanCreator
import navigation.show
import org.greenrobot.eventbus.EventBus

class ExploreMealPlanNavigator(private val fragment: ExploreMealPlansFragment) {
    /**
     * The plan is not opened here; subscribers to MealPlanClickedEvent on the default bus receive
     * it, and the selection is dispatched to analytics afterwards.
     */
    fun onMealPlanClicked(mealPlan: MealPlan) {
        EventBus.getDefault().post(MealPlanClickedEvent(mealPlan))
        fragment.analyticsDispatcher.dispatch(MealPlanExplorePlanSelected())
    }

    /** A creator's card opens the creator's profile. */
    fun openCreator(creator: MealPlanCreator) {
        // The profile is built from the creator's id alone, tagged with the source string "Meal
        // Plans Explore".
        fragment.show(UserProfileFragmentFactory.newInstanceFromId(creator.id, "Meal Plans Explore"))
    }

    /** A section's cards open their plan; its See all lists the whole [category]. */
    fun sectionListener(category: MealPlanCategory) = object : MealPlanCardListener {
        // Delegates to onMealPlanClicked, so section taps post the same event and analytics as any
        // other plan tap.
        override fun onClick(mealPlan: MealPlan) = onMealPlanClicked(mealPlan)

        override fun seeAll() {
            // The category is wrapped in MealPlanListType.Category, so the list shows only that
            // category's plans.
            fragment.show(MealPlansCategoryFragment.newInstance(MealPlanListType.Category(category)))
        }
    }

    /** The creators' See all opens the list of all creators. */
    fun seeAllCreators() {
        fragment.show(MealPlanCreatorsFragment())
    }
}
