// MultiScreenLambda's indices 1, 2, 3, 6 and 8, whose composables and view-model members no built file holds (see
// README). They move back into MultiScreenLambda.kt as those build.
// Not compiled (sources-out.txt).
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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
import com.selrovan.account.preferences.PreferencesComposables
import com.selrovan.account.preferences.PreferencesLazyItem
import com.selrovan.account.preferences.PreferencesViewModel
import com.selrovan.account.preferences.PreferencesViewState
import app.points.ui.PlanSummaryItem
import app.points.ui.PointsChartFooter
import app.points.ui.ServingState
import app.points.ui.UnitFractionItem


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
            8 -> {
                val scope = o as LazyListScope
                val state = first as ServingState
                val animatedPoints = second as State<Any?>
                val size = third as MutableState<Any?>
                val fraction = fourth as MutableState<Any?>
                val isRightBtnEnabled = fifth as Function1<Any?, Any?>
                scope.item(content = composableLambdaInstance(365514859, true,
                        PlanSummaryItem(state, animatedPoints)) as ItemContent)
                scope.item(content = composableLambdaInstance(-148707806, true,
                        UnitFractionItem(size, fraction, state, isRightBtnEnabled)) as ItemContent)
                scope.item(content = composableLambdaInstance(-1149763677, true,
                        PointsChartFooter(state)) as ItemContent)
                return Unit
            }
