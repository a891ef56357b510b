/*
 * Shows calorie, carb, fat and protein intake against goals as four labelled progress bars, each
 * with its own warning marker. Each set*Data call rounds the values to whole numbers for its bar
 * and writes a text label. It then picks between a normal mode and an over-goal mode. In over-goal
 * mode it rescales the bar, swaps in the warning drawable, shows the marker and posts a
 * CaloriesMacrosTask to that bar. The show*Warning methods all place a marker by setting its left
 * margin. The proteinOverGoal flag links setProteinData and hideProtein, so call setProteinData
 * first for hideProtein to show the protein marker.
 */
package com.evdanor.itb.widget.progress

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ixdanex.ViewUtils
import com.evdanor.itb.common.utils.DisplayUtils
import com.evdanor.itb.common.utils.NutritionHelper
import com.evdanor.itb.widget.R
import com.evdanor.itb.widget.databinding.LayoutProgressCaloriesAndMacrosBinding

class CaloriesAndMacrosProgressBar : ConstraintLayout {
    /**
     * The layout is inflated with attachToRoot true, so its views become children of this view.
     * The property initializer runs after the super call in every constructor, so `context` is
     * already set.
     */
    private val binding = LayoutProgressCaloriesAndMacrosBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Only setProteinData writes this flag and only hideProtein reads it. It starts false, so
     * hideProtein(false) keeps the marker hidden until protein data says otherwise.
     */
    private var proteinOverGoal = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Passing false sets the three protein views VISIBLE, and the warning marker only while intake
     * is over the goal.
     */
    fun hideProtein(isHide: Boolean) {
        binding.pbMacrosProtein.visibility = if (isHide) View.GONE else View.VISIBLE
        binding.tvMacrosProtein.visibility = if (isHide) View.GONE else View.VISIBLE
        binding.tvMacrosProteinTitle.visibility = if (isHide) View.GONE else View.VISIBLE
        // The marker needs both conditions: not hidden and over goal.
        binding.viewWarningProtein.visibility = if (isHide || !proteinOverGoal) View.GONE else View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    fun setCaloriesData(total: Double, consumed: Double) {
        // ProgressBar max and progress take Int, so both values are rounded to whole numbers and
        // converted. The calories label shows these same whole numbers.
        val consumedInt = NutritionHelper.roundToScale(consumed, 0).toInt()
        val totalInt = NutritionHelper.roundToScale(total, 0).toInt()

        binding.tvCalories.text = "$consumedInt / $totalInt"
        // The unrounded intake is compared with the unrounded goal. Over goal, the bar's scale
        // becomes the intake and the fill stops at the goal: total 2000 and consumed 2500 give max
        // 2500 and progress 2000, an 80% fill.
        if (consumed > total) {
            binding.pbCalories.max = consumedInt
            binding.pbCalories.progress = totalInt
            // The drawable is set on both branches, so moving back under the goal restores the
            // normal look.
            binding.pbCalories.progressDrawable = ContextCompat.getDrawable(
                context, R.drawable.layer_progress_warning
            )
            ViewUtils.show(binding.viewWarningCalories)
            // post runs the task later on the UI thread, not inside this call. The last argument
            // is a per-bar code: calories 3, protein 1, fat 2, carbs 0.
            binding.pbCalories.post(CaloriesMacrosTask(this, totalInt, consumed, 3))
        } else {
            // Consumed equal to total lands here, giving a full bar with no marker. For example,
            // total 2000 and consumed 1500 fill 75%.
            binding.pbCalories.max = totalInt
            binding.pbCalories.progress = consumedInt
            binding.pbCalories.progressDrawable = ContextCompat.getDrawable(
                context, R.drawable.layer_progress_line
            )
            // Hiding the marker here clears one left visible by an earlier over-goal call.
            ViewUtils.hide(binding.viewWarningCalories)
        }
    }

    @SuppressLint("SetTextI18n")
    fun setCarbsData(total: Double, consumed: Double) {
        val consumedInt = NutritionHelper.roundToScale(consumed, 0).toInt()
        val totalInt = NutritionHelper.roundToScale(total, 0).toInt()

        // The label shows the raw values to one decimal, but the bar and the comparison work
        // differently. With total 50.0 and consumed 50.3, the intake counts as over goal, yet both
        // round to 50, so the bar is full and the marker shows. String.format uses the default
        // locale, so the decimal separator can differ.
        binding.tvMacrosCarbs.text = String.format("%.1f", consumed) + " / " + String.format("%.1f", total) + "g"
        if (consumed > total) {
            binding.pbMacrosCarbs.max = consumedInt
            binding.pbMacrosCarbs.progress = totalInt
            binding.pbMacrosCarbs.progressDrawable = ContextCompat.getDrawable(
                context, R.drawable.layer_progress_warning
            )
            ViewUtils.show(binding.viewWarningCarbs)
            // This posts the carbs code 0, but otherwise follows the same over-goal handling as
            // calories.
            binding.pbMacrosCarbs.post(CaloriesMacrosTask(this, totalInt, consumed, 0))
        } else {
            binding.pbMacrosCarbs.max = totalInt
            binding.pbMacrosCarbs.progress = consumedInt
            binding.pbMacrosCarbs.progressDrawable = ContextCompat.getDrawable(
                context, R.drawable.layer_progress_line
            )
            ViewUtils.hide(binding.viewWarningCarbs)
        }
    }

    @SuppressLint("SetTextI18n")
    fun setFatData(total: Double, consumed: Double) {
        val consumedInt = NutritionHelper.roundToScale(consumed, 0).toInt()
        val totalInt = NutritionHelper.roundToScale(total, 0).toInt()

        binding.tvMacrosFat.text = String.format("%.1f", consumed) + " / " + String.format("%.1f", total) + "g"
        if (consumed > total) {
            binding.pbMacrosFat.max = consumedInt
            binding.pbMacrosFat.progress = totalInt
            binding.pbMacrosFat.progressDrawable = ContextCompat.getDrawable(
                context, R.drawable.layer_progress_warning
            )
            ViewUtils.show(binding.viewWarningFat)
            // This posts the fat code 2.
            binding.pbMacrosFat.post(CaloriesMacrosTask(this, totalInt, consumed, 2))
        } else {
            binding.pbMacrosFat.max = totalInt
            binding.pbMacrosFat.progress = consumedInt
            binding.pbMacrosFat.progressDrawable = ContextCompat.getDrawable(
                context, R.drawable.layer_progress_line
            )
            ViewUtils.hide(binding.viewWarningFat)
        }
    }

    @SuppressLint("SetTextI18n")
    fun setProteinData(total: Double, consumed: Double) {
        val consumedInt = NutritionHelper.roundToScale(consumed, 0).toInt()
        val totalInt = NutritionHelper.roundToScale(total, 0).toInt()

        binding.tvMacrosProtein.text = String.format("%.1f", consumed) + " / " + String.format("%.1f", total) + "g"
        // The result is stored so that a later hideProtein call knows whether to bring back the
        // marker.
        proteinOverGoal = consumed > total
        if (proteinOverGoal) {
            binding.pbMacrosProtein.max = consumedInt
            binding.pbMacrosProtein.progress = totalInt
            binding.pbMacrosProtein.progressDrawable = ContextCompat.getDrawable(
                context, R.drawable.layer_progress_warning
            )
            ViewUtils.show(binding.viewWarningProtein)
            // This posts the protein code 1.
            binding.pbMacrosProtein.post(CaloriesMacrosTask(this, totalInt, consumed, 1))
        } else {
            binding.pbMacrosProtein.max = totalInt
            binding.pbMacrosProtein.progress = consumedInt
            binding.pbMacrosProtein.progressDrawable = ContextCompat.getDrawable(
                context, R.drawable.layer_progress_line
            )
            ViewUtils.hide(binding.viewWarningProtein)
        }
    }

    /**
     * Each of these four public methods passes its own marker view to the shared placement
     * routine.
     */
    fun showCaloriesWarning(totalInt: Int, consumed: Double) {
        showWarningBarLocation(totalInt, consumed, binding.viewWarningCalories)
    }

    fun showCarbsWarning(totalInt: Int, consumed: Double) {
        showWarningBarLocation(totalInt, consumed, binding.viewWarningCarbs)
    }

    fun showFatWarning(totalInt: Int, consumed: Double) {
        showWarningBarLocation(totalInt, consumed, binding.viewWarningFat)
    }

    fun showProteinWarning(totalInt: Int, consumed: Double) {
        showWarningBarLocation(totalInt, consumed, binding.viewWarningProtein)
    }

    private fun showWarningBarLocation(totalInt: Int, consumed: Double, viewWarning: View) {
        // Place the warning marker at the goal's share of the bar width
        val viewWidth = DisplayUtils.dpToPxWithSystemDensity(70) -
                DisplayUtils.dpToPxWithSystemDensity(2)
        // The ratio is always the smaller value over the larger one, so it stays between 0 and 1.
        // Int divided by Double gives a Double, so this is not integer division. For example,
        // totalInt 2000 and consumed 2500.0 give 0.8, and 0.8 × 136 gives a 108 px margin. When
        // both values are 0, the division gives NaN, and toInt turns that into a margin of 0.
        val percentView = if (totalInt > consumed) {
            consumed / totalInt
        } else {
            totalInt / consumed
        }

        val leftMargin = (percentView * viewWidth).toInt()
        // The cast requires the marker's parent to be a ConstraintLayout. Assigning layoutParams
        // back makes the view apply the new margin.
        val params = viewWarning.layoutParams as ConstraintLayout.LayoutParams
        params.leftMargin = leftMargin
        viewWarning.layoutParams = params
    }
}
