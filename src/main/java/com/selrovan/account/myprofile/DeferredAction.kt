package com.selrovan.account.myprofile

import com.bumptech.glide.d
import com.evdanor.itb.business.utils.PagingListener
import com.evdanor.itb.common.db.entities.Food
import com.selrovan.calculator.CalculatorFragment
import com.selrovan.calculator.CalculatorViewState
import com.selrovan.mainmenu.ShortcutSelectorSheetFragment
import com.selrovan.tracker.watertracker.UpdateWaterBottomSheet

/**
 * Runs one of many small deferred actions chosen by caseId. Each case casts captured to the type
 * it expects, so a mismatched pair throws ClassCastException. The cases whose classes are not in
 * the build yet wait in DeferredActionRest.kt.
 */
class DeferredAction(
    val captured: Any?,
    val caseId: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (caseId) {
            // Builds a one-serving Food from the calculator's nutrition; any missing nutrient
            // becomes 0.0.
            8 -> {
                val fragment = captured as CalculatorFragment
                val callbacks = fragment.navigator
                val food = Food().apply {
                    val state = fragment.viewModel.stateFlow.value as CalculatorViewState
                    val nutrition = d.g(state.nutrition)
                    calories = nutrition.calories?.toDouble() ?: 0.0
                    protein = nutrition.protein?.toDouble() ?: 0.0
                    totalFat = nutrition.totalFat?.toDouble() ?: 0.0
                    carbs = nutrition.carbs?.toDouble() ?: 0.0
                    fiber = nutrition.fiber?.toDouble() ?: 0.0
                    sugar = nutrition.sugar?.toDouble() ?: 0.0
                    satFat = nutrition.satFat?.toDouble() ?: 0.0
                    cholesterol = nutrition.cholesterol?.toDouble() ?: 0.0
                    sodium = nutrition.sodium?.toDouble() ?: 0.0
                    servingQuantity = 1.0
                }
                callbacks.onCreateFromFoodSearch(fragment, food)
                Unit
            }
            // The water goal sheet's cancel.
            12 -> {
                val sheet = captured as UpdateWaterBottomSheet
                sheet.dismiss()
            }
            19 -> {
                val sheet = captured as ShortcutSelectorSheetFragment
                sheet.dismiss()
            }
            27 -> {
                val listener = captured as PagingListener
                listener.mainHandler.post(listener.loadMoreTask)
                Unit
            }
            // Launched with plain startActivity; the request code is only passed as an extra.
            6 -> {
                val fragment = captured as com.selrovan.account.settingspanel.SettingsPanelFragment
                val intent = android.content.Intent(fragment.requireContext(), com.evdanor.itb.business.ui.setting.FitbitSchemeActivity::class.java)
                intent.putExtra("requestCode", 1001)
                fragment.startActivity(intent)
            }
            else -> error("No DeferredAction body for $caseId (DeferredActionRest.kt)")
        }
    }
}
