/*
 * Saves the food through saveFood, passing a DialogStateAction built from both alert states and
 * onSaveComplete.
 */
package com.quabetro.search.createfood

import androidx.compose.runtime.MutableState
import com.evdanor.itb.common.db.entities.Food

class CreateFoodSaveCoroutine(private val viewModel: CreateFoodViewModel, private val onSaveComplete: (Food) -> Unit, private val didShowMacrosAlert: MutableState<Boolean>, private val showMacrosAlert: MutableState<Boolean>) {

    suspend fun save() {
        // Before the macros alert has been shown, didShowMacrosAlert is false, so true is passed
        // here.
        val shouldIgnoreMacros = !didShowMacrosAlert.value
        viewModel.saveFood(
            shouldIgnoreMacros, DialogStateAction(showMacrosAlert, didShowMacrosAlert, 0), onSaveComplete
        )
    }
}
