package app.mealplan.callbacks

import app.analytics2.MealPlanExplorePlanSelected
import com.evdanor.itb.business.eventbus.MealPlanClickedEvent
import com.evdanor.itb.business.ui.mealplan.ExploreMealPlansFragment
import com.evdanor.itb.common.entities.MealPlan
import org.greenrobot.eventbus.EventBus

class ExploreMealPlanNavigator(private val fragment: ExploreMealPlansFragment) {
    /**
     * The selected plan is posted on the default EventBus, and the analytics event is sent after
     * it.
     */
    fun onMealPlanClicked(mealPlan: MealPlan) {
        EventBus.getDefault().post(MealPlanClickedEvent(mealPlan))
        fragment.analyticsDispatcher.value.dispatch(MealPlanExplorePlanSelected())
    }
}
