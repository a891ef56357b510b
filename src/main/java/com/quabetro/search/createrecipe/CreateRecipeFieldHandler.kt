/*
 * Casts each incoming value to the type of the field that kind selects and passes it to the
 * matching view-model setter; any kind outside 0 to 5 sets difficulty.
 */
package com.quabetro.search.createrecipe

import android.net.Uri
import com.evdanor.itb.common.entities.MealType

// Forwards an edited recipe field to the view model; kind selects the field.
internal class CreateRecipeFieldHandler(
    private val viewModel: CreateRecipeProdViewModel,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            // Kinds 0 and 1 both accept a null Uri and then skip the setter.
            0 -> {
                val u = value as Uri?
                if (u != null) viewModel.setImageUri(u)
            }
            1 -> {
                val u = value as Uri?
                if (u != null) viewModel.setImageUri(u)
            }
            // These casts are not nullable, so null or a mismatched type throws.
            2 -> viewModel.setNotes(value as String)
            3 -> viewModel.setName(value as String)
            4 -> viewModel.setDescription(value as String)
            5 -> viewModel.setMealType(value as MealType)
            else -> viewModel.setDifficulty(value as Difficulty)
        }
    }
}
