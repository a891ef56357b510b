// MultiScreenLambda's indices 1 and 6, whose composables and view-model members no built file holds (see
// README). They move back into MultiScreenLambda.kt as those build.
// Not compiled (sources-out.txt).
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.search.SearchIngredientsFragment
import com.evdanor.itb.business.ui.search.SearchPlaceholderComposables
import com.evdanor.itb.business.viewmodel.SearchResult
import com.evdanor.itb.common.db.enums.MealPlan2
import com.quabetro.search.createfood.IndexedComposableLambda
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
