// MultiScreenLambda's indices 1, 2, 3 and 6, whose composables and view-model members no built file holds (see
// README). They move back into MultiScreenLambda.kt as those build.
// Not compiled (sources-out.txt).
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.community.ComposeContentLambda
import com.evdanor.itb.business.ui.search.SearchIngredientsFragment
import com.evdanor.itb.business.ui.search.SearchPlaceholderComposables
import com.evdanor.itb.business.viewmodel.SearchResult
import com.evdanor.itb.common.db.enums.MealPlan2
import com.quabetro.search.createfood.BrandFieldItem
import com.quabetro.search.createfood.CreateFoodComposables
import com.quabetro.search.createfood.CreateFoodViewModel
import com.quabetro.search.createfood.CreateFoodViewState
import com.quabetro.search.createfood.DescriptionFieldItem
import com.quabetro.search.createfood.IndexedComposableLambda
import com.quabetro.search.createfood.NameFieldItem
import com.quabetro.search.createfood.ServingSizeItem
import com.quabetro.search.createfood.UpcData
import com.quabetro.search.createfood.ZeroBitesQuestionItem
import com.quabetro.search.fooddetail.ButtonLabelComposable
import com.quabetro.search.fooddetail.DescriptionItem
import com.quabetro.search.fooddetail.FoodDetailComposables
import com.quabetro.search.fooddetail.FoodDetailViewModel
import com.quabetro.search.fooddetail.FoodDetailViewState
import com.quabetro.search.fooddetail.FoodHeaderItem
import com.quabetro.search.fooddetail.MacroSummaryCardComposable
import com.quabetro.search.fooddetail.NutritionSummaryComposable
import com.quabetro.search.fooddetail.ServingAndDateRowsItem
import com.selrovan.account.preferences.PreferencesComposables
import com.selrovan.account.preferences.PreferencesLazyItem
import com.selrovan.account.preferences.PreferencesViewModel
import com.selrovan.account.preferences.PreferencesViewState


/**
 * This alias names the receiver shape that item expects, so each composableLambdaInstance result
 * can be cast to the slot it fills.
 */
private typealias ItemContent = @Composable LazyItemScope.() -> Unit

// invoke(o), when (index):
            1 -> {
                val scope = o as LazyListScope
                val searchResult = first as SearchResult
                val fragment = second as SearchIngredientsFragment
                val lossPlan = fourth as State<MealPlan2>
                val isUseDecimals = fifth as State<Boolean>
                // The header is always emitted, even when every section below is empty.
                scope.item(content = SearchPlaceholderComposables.headerItem)
                val empty = searchResult.scanningResults.isEmpty()
                val foods = third as List<Any?>
                // Sections appear in a fixed order: scanning, recent, favorites, my foods,
                // results. An empty list adds no section at all, including no title.
                if (!empty) {
                    fragment.foodSection(scope, lossPlan.value, isUseDecimals.value,
                            R.string.text_scanning_results, searchResult.scanningResults, foods)
                }
                if (searchResult.recent.isNotEmpty()) {
                    fragment.foodSection(scope, lossPlan.value, isUseDecimals.value,
                            R.string.text_recent, searchResult.recent, foods)
                }
                if (searchResult.favorites.isNotEmpty()) {
                    fragment.foodSection(scope, lossPlan.value, isUseDecimals.value,
                            R.string.text_favorites, searchResult.favorites, foods)
                }
                if (searchResult.myFoods.isNotEmpty()) {
                    fragment.foodSection(scope, lossPlan.value, isUseDecimals.value,
                            R.string.text_my_food, searchResult.myFoods, foods)
                }
                if (searchResult.results.isNotEmpty()) {
                    fragment.foodSection(scope, lossPlan.value, isUseDecimals.value,
                            R.string.text_results, searchResult.results, foods)
                }
                return Unit
            }
            2 -> {
                val scope = o as LazyListScope
                val viewState = first as CreateFoodViewState
                val upcData = second as State<UpcData?>
                val viewModel = third as CreateFoodViewModel
                val onServingSizeClicked = fourth as () -> Unit
                val onZeroBitesQuestionClicked = fifth as () -> Unit
                scope.item(content = CreateFoodComposables.headerItem)
                val value = upcData.value
                if (value != null) {
                    // The scanned-code row is shown only when UPC data exists. It uses the value
                    // read once above.
                    scope.item(content = composableLambdaInstance(2098759029, true,
                            ComposeContentLambda(value, 1)) as ItemContent)
                }
                scope.item(content = composableLambdaInstance(-1186906293, true,
                        NameFieldItem(viewState, viewModel)) as ItemContent)
                // The brand field is also gated on UPC data, so manual entry shows name,
                // description and serving size but no brand.
                if (upcData.value != null) {
                    scope.item(content = composableLambdaInstance(1339967399, true,
                            BrandFieldItem(viewState, upcData, viewModel)) as ItemContent)
                }
                scope.item(content = composableLambdaInstance(-1423524118, true,
                        DescriptionFieldItem(viewState, viewModel)) as ItemContent)
                scope.item(content = composableLambdaInstance(-1660141943, true,
                        ServingSizeItem(onServingSizeClicked, viewState)) as ItemContent)
                // The separator always sits between the serving size row and the indexed field
                // block, whatever rows are hidden.
                scope.item(content = CreateFoodComposables.separatorItem)
                scope.item(content = composableLambdaInstance(-2133377593, true,
                        IndexedComposableLambda(0, viewState, viewModel)) as ItemContent)
                // The zero-bites question row depends only on the view state flag.
                if (viewState.showZeroBitesRow) {
                    scope.item(content = composableLambdaInstance(-494540144, true,
                            ZeroBitesQuestionItem(viewState, onZeroBitesQuestionClicked, viewModel, 0)) as ItemContent)
                }
                scope.item(content = CreateFoodComposables.bottomItem)
                return Unit
            }
            3 -> {
                val scope = o as LazyListScope
                val viewModel = first as FoodDetailViewModel
                val viewState = second as State<FoodDetailViewState>
                val onServingRowClicked = third as () -> Unit
                val onDateRowClicked = fourth as () -> Unit
                val onUpgradeProClicked = fifth as () -> Unit
                scope.item(content = composableLambdaInstance(1385084904, true,
                        FoodHeaderItem(viewState)) as ItemContent)
                scope.item(content = FoodDetailComposables.spacerItem)
                scope.item(content = composableLambdaInstance(79932336, true,
                        ServingAndDateRowsItem(viewModel, onServingRowClicked, onDateRowClicked, viewState)) as ItemContent)
                // Description needs a food holder, a food and a description. Any null in the chain
                // skips both the title and the text.
                val description = viewState.value.foodHolder?.food?.description
                if (description != null) {
                    // An empty description is treated like a missing one, so no title is shown
                    // over empty text.
                    val text = if (description.length > 0) description else null
                    if (text != null) {
                        scope.item(content = FoodDetailComposables.descriptionTitleItem)
                        scope.item(content = composableLambdaInstance(1914931199, true,
                                DescriptionItem(text, 0)) as ItemContent)
                    }
                }
                // Both dividers are always emitted. Without a food holder they end up adjacent
                // with nothing between them.
                scope.item(content = FoodDetailComposables.sectionDividerItem)
                if (viewState.value.foodHolder != null) {
                    scope.item(content = composableLambdaInstance(971551435, true,
                            NutritionSummaryComposable(viewState, onUpgradeProClicked)) as ItemContent)
                }
                scope.item(content = FoodDetailComposables.bottomDividerItem)
                if (viewState.value.foodHolder != null) {
                    scope.item(content = composableLambdaInstance(312485354, true,
                            MacroSummaryCardComposable(viewState)) as ItemContent)
                }
                // Visibility of the bottom button comes from the view model, not from the captured
                // view state.
                if (viewModel.isBottomActionVisible()) {
                    scope.item(content = composableLambdaInstance(1638039277, true,
                            ButtonLabelComposable(viewModel, viewState)) as ItemContent)
                }
                return Unit
            }
            6 -> {
                val scope = o as LazyListScope
                val onPreferenceClicked = first as Function1<Any?, Any?>
                val viewState = second as State<PreferencesViewState>
                val viewModel = fourth as PreferencesViewModel
                val onDebugCenterClicked = fifth as () -> Unit
                scope.item(content = PreferencesComposables.headerItem)
                scope.item(content = composableLambdaInstance(-648539490, true,
                        IndexedComposableLambda(5, onPreferenceClicked, viewState)) as ItemContent)
                // The third slot may hold null.
                val optionalAction = third as (() -> Unit)?
                scope.item(content = composableLambdaInstance(1640936927, true,
                        PreferencesLazyItem(onPreferenceClicked, optionalAction, viewModel, viewState)) as ItemContent)
                scope.item(content = composableLambdaInstance(-364553952, true,
                        IndexedComposableLambda(6, viewModel, viewState)) as ItemContent)
                // The debug center row is added only when the view state flag is set.
                if (viewState.value.isDebugCenterVisible) {
                    scope.item(content = composableLambdaInstance(2034807234, true,
                            PreferencesLazyItem(onPreferenceClicked, viewModel, onDebugCenterClicked, viewState))
                            as ItemContent)
                }
                return Unit
            }
