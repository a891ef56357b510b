/*
 * One Function1 class serves as several observers and input handlers for MealPlanCreateFragment,
 * with type choosing the branch. Types 0 and else copy a typed title or description into the view
 * model's mealPlanData, and 1 toggles the save button. Type 2 renders a whole MealPlan, 3 hands a
 * meal list to the adapter, and 4 reacts to a deletion Resource. Each branch casts p to the type
 * it expects, so wiring an instance to the wrong source throws ClassCastException. Every call that
 * completes returns Unit.
 */
package app.mealplan.callbacks

import app.callbacks2.urlPattern
import navigation.navigateBack
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.mealplan.MealPlanCreateFragment
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.utils.DateUtils
import java.io.File

class MealPlanCreateCallbacks(private val fragment: MealPlanCreateFragment, private val type: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when (type) {
            0 -> {
                with(fragment) {
                    // title!! is evaluated only when mealPlanData holds a plan; in that case a
                    // null title throws NullPointerException.
                    val title = p as String?
                    // Stores null when no meal plan is loaded yet
                    viewModel.mealPlanData.value =
                        viewModel.mealPlanData.value?.copyWith(title = title!!)
                }
            }
            1 -> {
                with(fragment) {
                    // p must be a non-null Boolean, or the cast throws.
                    val shouldEnable = p as Boolean
                    binding.btSaveMealplan.isEnabled = shouldEnable
                }
            }
            2 -> {
                with(fragment) {
                    // Renders every field of the observed plan onto the create screen.
                    val mealPlan = p as MealPlan
                    // A plan without a startDate leaves the date label showing its previous text.
                    mealPlan.startDate?.let { date ->
                        binding.tvStartDate.text = date.toString(DateUtils.shortDateFormat)
                    }
                    // Only overwrite the inputs when they differ (the typed text is stored trimmed), so typing is not disturbed
                    if (mealPlan.title != binding.tvMealplanName.text.toString().trim()) {
                        binding.tvMealplanName.setText(mealPlan.title)
                    }
                    if (mealPlan.description != binding.tvMealplanDescription.text.toString().trim()) {
                        binding.tvMealplanDescription.setText(mealPlan.description)
                    }
                    // Blank paths are checked first, so an empty or whitespace-only image never
                    // reaches the loaders. Strings matching urlPattern are loaded as given, and
                    // anything else is treated as a local file path.
                    val imagePath = mealPlan.image
                    when {
                        imagePath.isBlank() -> {
                            imageLoader.value.loadResource(
                                requireContext(),
                                R.drawable.ic_placeholder_recipe,
                                binding.ivCover
                            )
                        } imagePath.matches(urlPattern) -> {
                            imageLoader.value.loadCircularImage(
                                requireContext(),
                                imagePath,
                                binding.ivCover
                            )
                        } else -> {
                            imageLoader.value.loadCircularImage(
                                requireContext(), File(imagePath).path,
                                binding.ivCover
                            )
                        }
                    }
                    // A plan with no lossPlan sets null text, which clears the label.
                    binding.tvLossPlan.text = mealPlan.lossPlan?.description()
                }
            }
            3 -> {
                with(fragment) {
                    (p as List<Nothing>).let { meals ->
                        adapter?.setData(meals)
                    }
                }
            }
            4 -> {
                with(fragment) {
                    // START does nothing. LOADING shows the deleting message. SUCCESS and ERROR
                    // both hide loading and navigate back, so the screen closes even when deletion
                    // fails.
                    when ((p as Resource<*>).status) {
                        Status.START -> {
                        }
                        Status.LOADING -> {
                            showMessageRes(R.string.deleting)
                        }
                        Status.SUCCESS -> {
                            hideLoading()
                            navigateBack()
                        }
                        Status.ERROR -> {
                            hideLoading()
                            navigateBack()
                        }
                        else -> Unit
                    }
                }
            }
            else -> {
                with(fragment) {
                    // Mirrors type 0 for the description: description!! throws only when a plan is
                    // loaded and the text is null.
                    val description = p as String?
                    // Stores null when no meal plan is loaded yet
                    viewModel.mealPlanData.value =
                        viewModel.mealPlanData.value?.copyWith(description = description!!)
                }
            }
        }
        return Unit
    }
}
