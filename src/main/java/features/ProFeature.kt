package features

import com.evdanor.itb.business.R

/** The rows of the Pro feature list: each feature's name and icon. */
enum class ProFeature(val title: String, val icon: Int) {
    MACROS_CALORIES("Macros and calories", R.drawable.ic_macros_and_calories),
    MEAL_PLANS("Meal plans", R.drawable.ic_meal_plans),
    VOICE_TRACKING("Voice tracking", R.drawable.ic_voice_tracking),
    BETTER_BALANCE("Better Balance plan", R.drawable.ic_balance_plan),
    KETO("Keto plan", R.drawable.ic_keeping_keto),
    FITBIT("Fitbit sync", R.drawable.ic_fitbit),
    EXPORT_LOGS("Export logs", R.drawable.ic_export_logs),
    COMMUNITY("Community", R.drawable.ic_community),
    RECIPE_BUILDER("Recipe builder", R.drawable.ic_recipe_builder),
    RECIPE_DATABASE("Recipe database", R.drawable.ic_recipe_database),
    RESTAURANT_GUIDE("Restaurant guide", R.drawable.ic_restaurant),
    SNACK_BEER_GUIDE("Snack and beer guide", R.drawable.ic_snack_and_beer),
}
