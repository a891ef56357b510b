package observers

import androidx.lifecycle.Observer
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.mealplan.MealDetailAdapter
import com.evdanor.itb.business.ui.mealplan.MealDetailsBottomSheet
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.MealPlan
import org.joda.time.DateTime

/**
 * Shows the sheet's meal of the plan ([kind] 3 of the merged callbacks): the day as its title (today or the weekday
 * from a start date, else its number), and the plan's foods and recipes of that day and meal.
 */
class MealDetailsItemsCallback(private val sheet: MealDetailsBottomSheet, val kind: Int) : Observer<Pair<MealPlan, User>> {
    override fun onChanged(value: Pair<MealPlan, User>) {
        val (plan, user) = value
        val day = sheet.config.day
        val binding = sheet.binding
        val date = plan.startDate?.plusDays(day)
        if (date == null) {
            binding.titleDay.text = sheet.getString(R.string.fmt_mealplan_day, day + 1)
        } else {
            val today = date.withTimeAtStartOfDay().isEqual(DateTime.now().withTimeAtStartOfDay())
            binding.titleDay.text = if (today) sheet.getString(R.string.today) else date.toString("EEEE")
            binding.titleDate.text = sheet.getString(R.string.comma_prefixed, date.toString("MMM dd"))
        }
        val foods = (plan.foods + plan.customFoods).filter { it.type == sheet.config.meal && it.day == day }
        val recipes = (plan.recipes + plan.customRecipes).filter { it.type == sheet.config.meal && it.day == day }
        val adapters = sheet.mealPlanAdapters ?: VirtualLayoutManager(sheet.requireContext()).let { manager ->
            binding.foodsRecipesList.layoutManager = manager
            MealDetailAdapter(user.isUseDecimals, user.lossPlan, sheet.imageLoader, manager).also {
                sheet.mealPlanAdapters = it
                binding.foodsRecipesList.adapter = it.getDelegateAdapter()
            }
        }
        adapters.updateData(foods, recipes)
    }
}
