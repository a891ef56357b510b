/*
 * Adapts a collector of nullable recipes so the delegate receives only non-null recipes; every
 * null value is dropped.
 */
package com.quabetro.spoonacular.detail.viewmodels

import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import kotlinx.coroutines.flow.FlowCollector

class NonNullRecipeCollector(
    val delegate: FlowCollector<SpoonacularRecipe>
) : FlowCollector<SpoonacularRecipe?> {
    override suspend fun emit(value: SpoonacularRecipe?) {
        if (value != null) {
            delegate.emit(value)
        }
    }
}
