/*
 * Updates the home meal plans screen by kind. Kind 0 takes a Pair of MealPlan and Consumable,
 * shows the tab layout only for a non-empty plan, and picks a tab from the unconsumed tab event.
 * Afterwards it marks the event consumed, so each event steers the tabs once. Any other kind takes
 * a nullable Boolean that toggles the toolbar.
 */
package app.mealplan.callbacks

import views.hide
import views.show
import com.evdanor.itb.business.eventbus.MealPlanTabEvent
import com.evdanor.itb.business.ui.mealplan.HomeMealPlansFragment
import com.evdanor.itb.business.ui.mealplan.models.Consumable
import com.evdanor.itb.common.entities.MealPlan
import com.google.android.material.tabs.TabLayout

class HomeMealPlansConsumer(
    private val fragment: HomeMealPlansFragment,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        when (kind) {
            0 -> {
                val p = param as Pair<*, *>
                val it = p.first as MealPlan
                val result = p.second as Consumable
                with(fragment.binding) {
                    if (it == MealPlan.empty) tabLayout.hide() else tabLayout.show()
                    var mealPlanTabEvent: MealPlanTabEvent? = null
                    // Both reads of result.value happen before isConsumed is set below, so they
                    // see the same state.
                    if (!result.isConsumed) {
                        mealPlanTabEvent = result.value
                    }
                    val tab: TabLayout.Tab? = when {
                        mealPlanTabEvent is MealPlanTabEvent.ShowBrowseMealPlans -> {
                            fragment.tabBrowse
                        }
                        else -> {
                            val mealPlanTabEvent2 = if (!result.isConsumed) result.value else null
                            when {
                                mealPlanTabEvent2 is MealPlanTabEvent.ShowActiveMealPlan && it != MealPlan.empty -> {
                                    fragment.tabActiveMealPlan
                                }
                                else -> {
                                    when {
                                        // With no pending event, a non-empty plan keeps the
                                        // selected tab or falls back to browse; an empty plan
                                        // always lands on browse, because its tabs are hidden.
                                        it != MealPlan.empty -> fragment.selectedTab ?: fragment.tabBrowse
                                        else -> fragment.tabBrowse
                                    }
                                }
                            }
                        }
                    }
                    // When the same Consumable arrives again, it now skips both event branches and
                    // ends up on the selected tab or browse.
                    result.isConsumed = true
                    if (tab != null) {
                        fragment.binding.tabLayout.selectTab(tab)
                    }
                }
                return Unit
            }
            else -> {
                val visible = param as Boolean?
                with(fragment.binding) {
                    // Only an explicit false hides the toolbar; true and null both show it.
                    if (visible == false) toolbar.hide() else toolbar.show()
                }
                return Unit
            }
        }
    }
}
