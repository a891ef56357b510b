/*
 * On dismiss, saves the food through saveFood with false in the flag slot, an empty callback and
 * onSaveComplete.
 */
package com.quabetro.search.createfood

import com.evdanor.itb.common.db.entities.Food

class CreateFoodDismissCoroutine(private val viewModel: CreateFoodViewModel, private val onSaveComplete: (Food) -> Unit) {

    suspend fun dismiss() {
        viewModel.saveFood(false, {}, onSaveComplete)
    }
}
