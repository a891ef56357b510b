/*
 * Adapts text, nutrition and flag callbacks from the create-food form into view state updates,
 * with each adapter bound to one field by its kind.
 */
package com.quabetro.search.createfood

import app.foodlog.EditableNutrition
import kotlin.jvm.functions.Function1

// Replaces one field of the view state, chosen by kind, and hands the copy to the view model.
class ViewStateUpdater(
    private val viewModel: CreateFoodViewModel,
    private val viewState: CreateFoodViewState,
    private val kind: Int,
) : Function1<Any, Unit> {
    /**
     * Each call copies the state captured at construction, not the latest one, and the value
     * passed must match the field's type or the cast throws.
     */
    override fun invoke(value: Any) {
        when (kind) {
            0 ->
                viewModel.updateViewState(
                    viewState.copy(name = value as String),
                )

            1 ->
                viewModel.updateViewState(
                    viewState.copy(description = value as String),
                )

            2 ->
                viewModel.updateViewState(
                    viewState.copy(
                        nutrition = value as EditableNutrition,
                    ),
                )

            3 ->
                viewModel.updateViewState(
                    viewState.copy(showOverrideBitesSection = value as Boolean),
                )

            else -> {
                // Kinds other than 0 to 3, such as 4, set the override bites value.
                viewModel.updateViewState(viewState.copy(overrideBitesValue = value as String))
            }
        }
    }
}
