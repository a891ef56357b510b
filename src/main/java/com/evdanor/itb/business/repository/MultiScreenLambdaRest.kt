// MultiScreenLambda's index 6, whose composables and view-model members no built file holds (see
// README). It moves back into MultiScreenLambda.kt as those build.
// Not compiled (sources-out.txt).
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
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
