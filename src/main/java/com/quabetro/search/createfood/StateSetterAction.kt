/*
 * Zero-argument action that writes one preset value, chosen by actionId, into a shared untyped
 * state, covering plain boolean flags as well as picker, recipe-detail and bottom-sheet targets.
 */
package com.quabetro.search.createfood

import androidx.compose.runtime.MutableState
import com.quabetro.search.fooddetail.PickerTarget
import com.quabetro.search.recipedetail.RecipeDetailTarget
import com.quabetro.spoonacular.detail.widgets.BottomSheetContent

internal class StateSetterAction(
    private val state: MutableState<Any?>,
    private val actionId: Int,
) : () -> Unit {
    override fun invoke() {
        // Because state holds Any?, the stored type depends on the id: 0, 1, 20 and 26 store true,
        // 5 and 7 store PickerTarget CALENDAR and SERVING_SIZE, 11 and 14 the RecipeDetailTarget
        // SERVING_SIZE and CALENDAR, 16 BottomSheetContent.SERVING_SIZE, and the remaining ids
        // store NONE of their target or false. Any id outside 0 to 28 falls through to false, so a
        // reader of this state must expect whatever types its callers' ids write.
        when (actionId) {
            0 -> state.value = true
            1 -> state.value = true
            2 -> state.value = false
            3 -> state.value = false
            4 -> state.value = false
            5 -> state.value = PickerTarget.CALENDAR
            6 -> state.value = false
            7 -> state.value = PickerTarget.SERVING_SIZE
            8 -> state.value = PickerTarget.NONE
            9 -> state.value = PickerTarget.NONE
            10 -> state.value = PickerTarget.NONE
            11 -> state.value = RecipeDetailTarget.SERVING_SIZE
            12 -> state.value = RecipeDetailTarget.NONE
            13 -> state.value = RecipeDetailTarget.NONE
            14 -> state.value = RecipeDetailTarget.CALENDAR
            15 -> state.value = RecipeDetailTarget.NONE
            16 -> state.value = BottomSheetContent.SERVING_SIZE
            17 -> state.value = BottomSheetContent.NONE
            18 -> state.value = BottomSheetContent.NONE
            19 -> state.value = BottomSheetContent.NONE
            20 -> state.value = true
            21 -> state.value = false
            22 -> state.value = false
            23 -> state.value = false
            24 -> state.value = false
            25 -> state.value = false
            26 -> state.value = true
            27 -> state.value = false
            28 -> state.value = false
            else -> state.value = false
        }
    }
}
