package mealplansupport

/** What starting (following) a viewed meal plan leads to: the upgrade offer, an error, or the follow itself. */
sealed class MealPlanStartAction

/** The user is not Pro: following a plan is offered as an upgrade. */
object UpgradeToPro : MealPlanStartAction()

/** The plan has no meals to follow. */
object ErrorAction : MealPlanStartAction()

/** The plan can be followed; [hasExistingMealPlan] asks first, as the user already follows another plan. */
class Existing(val hasExistingMealPlan: Boolean) : MealPlanStartAction()
