/*
 * Lets the user pick a serving quantity and unit for a food or recipe in a bottom sheet, seeded
 * from a parcelable Config in the arguments. initView copies the Config's serving into
 * servingsQuantity and servingsUnit, loads the photo and hands the serving to the serving view.
 * That view's change listener overwrites those two fields and, if a points calculator is set,
 * refreshes the points text. Tapping save publishes the current pair as a fragment result and to
 * onServingSelected, then dismisses the sheet. Build it with newInstance, so the Config sits under
 * the same key that the argument delegate reads.
 */
package com.evdanor.itb.business.ui.mealplan

import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.BottomSheetMealplanServingsBinding
import com.evdanor.itb.common.base.CoreBottomDialogSheetFragment
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.utils.FragmentArgumentDelegate
import com.evdanor.itb.common.utils.NutritionHelper
import app.imageloader.ImageLoader
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject

class MealPlanServingSizeBottomSheet :
    CoreBottomDialogSheetFragment<BottomSheetMealplanServingsBinding>(R.layout.bottom_sheet_mealplan_servings) {

    private val config: Config by FragmentArgumentDelegate<Config>("key-config")
    private val imageLoader by inject<ImageLoader>()

    /**
     * This is the working copy of the serving. If the user never changes it, save returns the
     * Config's values unchanged.
     */
    private var servingsQuantity = 0.0
    private var servingsUnit: String = ""

    /** Points of a changed serving (quantity, unit), shown as it changes; the caller's, when set. */
    private var pointsCalculator: ((Double, String) -> Double)? = null

    /** Told the saved serving (quantity, unit), besides the fragment result. */
    private var onServingSelected: ((Double, String) -> Unit)? = null

    /**
     * The calculator and the listener live in fields, not arguments, so a sheet recreated by the
     * system comes back without them and only the fragment result reaches the caller.
     */
    fun setPointsCalculator(calculator: (Double, String) -> Double) {
        pointsCalculator = calculator
    }

    fun setOnServingSelected(listener: (Double, String) -> Unit) {
        onServingSelected = listener
    }

    override fun bindView(view: View): BottomSheetMealplanServingsBinding =
        BottomSheetMealplanServingsBinding.bind(view)

    override fun initView() {
        servingsQuantity = config.servingsQuantity
        servingsUnit = config.servingsUnit

        // FoodSource gets a fixed placeholder drawable, while RecipeSource loads the recipe's
        // image by its id.
        when (val photoSource = config.photoSource) {
            PhotoSource.FoodSource -> imageLoader.loadResource(
                requireContext(),
                R.drawable.meal_background_empty,
                binding.imgPhoto
            )

            is PhotoSource.RecipeSource -> imageLoader.loadMealImage(
                requireContext(),
                photoSource.recipeId,
                binding.imgPhoto,
                false
            )
        }

        binding.tvName.text = config.name
        // Starts from the Config's bites; without a points calculator this text never changes.
        binding.tvTrackPoints.text = NutritionHelper.formatQuantity(config.bites, config.useDecimals)
        // The serving-size label always shows the original serving, not later changes.
        binding.tvServingSize.text = NutritionHelper.formatServings(
            config.servingsQuantity,
            config.servingsUnit,
            true
        )

        // Set up serving option layout
        val quantity = config.servingsQuantity
        val units = config.servingsUnit
        // The unit falls back from the food's meal plan unit to its serving size and then to the
        // literal "servings"; for example, a null food yields "servings".
        val defaultUnit = config.food?.mealPlanServingUnit
            ?: config.food?.servingSize
            ?: "servings"
        val mealPlanFoodTemp = config.food
        binding.dolContentServing.setServingData(quantity, units, defaultUnit, mealPlanFoodTemp)
        // The third listener argument is ignored; only quantity and unit are kept.
        binding.dolContentServing.setServingSizeListener { changedQuantity, changedUnits, _ ->
            servingsQuantity = changedQuantity
            servingsUnit = changedUnits
            pointsCalculator?.let {
                binding.tvTrackPoints.text = NutritionHelper.formatQuantity(it(changedQuantity, changedUnits), config.useDecimals)
            }
        }
        binding.dolContentServing.setScrollingEnabled(false)

        // Initial button title
        binding.btSave.setText(if (config.isEdit) R.string.text_save else R.string.text_add)
    }

    override fun initClick() {
        binding.btSave.setOnClickListener {
            // The result key and bundle keys must match what the listening screen reads; quantity
            // is stored as a Double and unit as a String.
            setFragmentResult(
                "key-servings-result",
                bundleOf("servings-quantity" to servingsQuantity, "servings-unit" to servingsUnit)
            )
            onServingSelected?.invoke(servingsQuantity, servingsUnit)
            dismiss()
        }
        binding.btnCancel.setOnClickListener { dismiss() }
    }

    @Parcelize
    data class Config(
        val name: String,
        val photoSource: PhotoSource,
        val bites: Double,
        val servingsQuantity: Double,
        val servingsUnit: String,
        val useDecimals: Boolean,
        val isEdit: Boolean,
        val food: Food?
    ) : Parcelable

    companion object {
        fun newInstance(config: Config): MealPlanServingSizeBottomSheet =
            MealPlanServingSizeBottomSheet().apply { arguments = bundleOf("key-config" to config) }
    }
}
