/*
 * Describes what a bottom sheet can hold on the food detail and search screens. Each case stores a
 * State<*> and casts its value when composed. Main reads a FoodDetailUiState and builds the
 * serving size section from it and from the view model's flow. Search reads a list of filter items
 * and shows a FilterGroup whose click and cancel go to SearchViewModel together with the sheet's
 * coroutine scope and state. Whoever builds a case must pair it with a state of the matching type,
 * or the cast throws during composition.
 */
package com.quabetro.search.fooddetail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.quabetro.spoonacular.search.FilterGroup
import com.quabetro.spoonacular.search.SearchViewModel
import kotlinx.coroutines.CoroutineScope
import serving.ServingSizeSection
import app.foodlog.ServingSizeSectionData
import java.util.Locale

/**
 * The value's type is left open and each subclass casts it. Reading value inside a composable also
 * makes Compose recompose when the state changes.
 */
sealed class FoodDetailSheetContent(
    val state: State<*>
) {

    class Main(
        private val viewModel: FoodDetailViewModel,
        private val onUpdateQuantity: () -> Unit,
        private val onFoodCategoryClicked: () -> Unit,
        state: State<*>
    ) : FoodDetailSheetContent(state) {
        @Composable
        fun LazyItemScope.Content() {
            val uiState = state.value as FoodDetailUiState
            // Shows two decimals in the device locale; for example, 1.5 becomes "1.50", or "1,50"
            // where the locale uses a decimal comma.
            val servingQuantity = String.format(
                Locale.getDefault(),
                "%.2f",
                uiState.serving.servingQuantity
            )
            val flow = viewModel.flow
            // isAvailableServingSize is false for the AddToMealPlan, EditFromMealPlan and
            // AddToRecipe flows and true for every other flow. Unit changes go straight to the
            // view model's onServingUnitSelected.
            ServingSizeSection(
                data = ServingSizeSectionData(
                    uiState.title,
                    servingQuantityText = servingQuantity,
                    servingSizeModel = uiState.serving.servingSize,
                    trackDate = uiState.trackDate,
                    trackMealType = uiState.trackMealType,
                ),
                isAvailableServingSize = flow !is FoodDetailFlow.AddToMealPlan &&
                    flow !is FoodDetailFlow.EditFromMealPlan &&
                    flow !is FoodDetailFlow.AddToRecipe,
                onUpdateQuantity = onUpdateQuantity,
                onFoodCategoryClicked = onFoodCategoryClicked,
                onUpdateServingUnit = viewModel::onServingUnitSelected,
            )
        }
    }

    class Search(
        private val viewModel: SearchViewModel,
        state: State<*>,
        private val modalScope: CoroutineScope,
        private val modalState: ModalBottomSheetState
    ) : FoodDetailSheetContent(state) {
        @Composable
        fun ColumnScope.ModalContent() {
            val title =
                stringResource(viewModel.searchType.title)
            // Type erasure means only List itself is checked at this cast. The element type is
            // not.
            val selectedFilters = state.value as List<FilterItem>
            // Both callbacks give the view model this sheet's scope and state along with the
            // action.
            FilterGroup(
                title = title,
                items = selectedFilters,
                onClick = {
                    viewModel.onFilterClicked(
                        modalScope,
                        modalState
                    )
                },
                onCancel = {
                    viewModel.onFilterCancel(
                        modalScope = modalScope,
                        modalState = modalState
                    )
                }
            )
        }
    }
}
