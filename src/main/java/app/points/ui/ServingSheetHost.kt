/*
 * Shows a full-height modal bottom sheet for editing a serving. It has Cancel and Confirm buttons,
 * a segmented row of DiaryEntry tabs, and an animated area below that swaps between the summary,
 * fraction and points screens. The same ServingState and calculatePoints function go to every
 * screen, so edits made on any tab end up in the state that Confirm hands on. Local state tracks
 * the selected tab and whether Confirm is enabled, and the fraction screen's denominator callback
 * is wired to the latter. Dismissing the sheet calls the same onCancelTapped as the Cancel button.
 */
package app.points.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.media3.datasource.cache.roundedClip
import bottomsheet.BottomSheetLayout
import com.evdanor.itb.business.ui.search.StateSetter
import com.evdanor.itb.common.R
import com.evdanor.itb.common.entities.ServingInfo
import com.selrovan.health.DispatchLambda
import theme2.QuabetroTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ServingSheet(
    state: ServingState,
    calculatePoints: (ServingInfo) -> Double,
    rightBtnTitle: String,
    onCancelTapped: () -> Unit,
    onDoneTapped: (ServingInfo) -> Unit
) {
    // Holds the selected tab across recompositions; it starts on SELECTOR each time the sheet
    // enters composition.
    val entryTypeState = remember { mutableStateOf(DiaryEntry.SELECTOR) }
    var entryType by entryTypeState
    // The interop connection lets nested scrolling inside the sheet coordinate with a View-based
    // scrolling parent.
    val nestedScrollConnection = rememberNestedScrollInteropConnection()
    // Drives confirmEnabled. It is kept as a MutableState object, not only as a delegate, because
    // the object itself is passed to the fraction screen's setter below.
    val isVisibleState = remember { mutableStateOf(true) }
    val isVisible by isVisibleState

    // onDismissRequest reuses onCancelTapped, so swiping the sheet away or tapping outside it acts
    // like Cancel; skipPartiallyExpanded opens the sheet straight to full height.
    ModalBottomSheet(
        modifier = Modifier.nestedScroll(nestedScrollConnection),
        onDismissRequest = onCancelTapped,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ) {
        // Both button titles are uppercased here. Confirm is clickable only while isVisible is
        // true, and on tap it passes onDoneTapped, the shared state and 1 to PointsLambda and
        // invokes the result.
        BottomSheetLayout(
            modifier = Modifier.background(QuabetroTheme.colors.componentBackground),
            cancelTitle = stringResource(R.string.cancel).uppercase(),
            confirmTitle = rightBtnTitle.uppercase(),
            title = stringResource(R.string.text_serving_size),
            confirmEnabled = isVisible,
            onCancelCallback = onCancelTapped,
            onConfirmCallback = { PointsLambda(onDoneTapped, state, 1)() },

        ) {
            // selected state filter
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 0.dp)
                    .roundedClip(20.dp)
                    .background(QuabetroTheme.colors.cardBorderColor)
                    .padding(1.dp)
            ) {
                // Adds one equal-width button per DiaryEntry value, in declaration order. Tapping
                // a button sets entryType; only the selected button gets the component background,
                // and the rest stay transparent over the border-colored track.
                for (item in DiaryEntry.entries) {
                    Button(
                        onClick = { entryType = item },
                        modifier = Modifier
                            .defaultMinSize(minHeight = 40.dp)
                            .height(40.dp)
                            .weight(1f),
                        shape = RoundedCornerShape(20.dp),
                        colors = ButtonDefaults.buttonColors().copy(
                            containerColor = if (entryType == item) {
                                QuabetroTheme.colors.componentBackground
                            } else {
                                Color.Transparent
                            }
                        ),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        // Passes the tab's description string together with whether this tab is
                        // the selected one.
                        ButtonLabel(stringResource(item.description), entryType == item)
                    }
                }
            }

            // Animates between screens whenever entryType changes. The transition is
            // DispatchLambda(9) applied to the transition scope, and the result must be a
            // ContentTransform or the cast throws.
            AnimatedContent(
                targetState = entryType,
                modifier = Modifier.padding(20.dp),
                transitionSpec = { DispatchLambda(9)(this) as ContentTransform }
            ) { contentMode ->
                when (contentMode) {
                    DiaryEntry.SELECTOR -> PointsSummary(Modifier, state, calculatePoints)
                    // The denominator callback is remembered at this position in the composition.
                    // It forwards each Boolean to a StateSetter built over isVisibleState, the
                    // same state that gates Confirm.
                    DiaryEntry.FRACTION -> PointsScreens.FractionScreen(
                        state = state,
                        onDenominatorEdit = remember<(Boolean) -> Unit> { val setter = StateSetter(isVisibleState as MutableState<Any?>, 16); { setter(it) } },
                        calculatePoints = calculatePoints
                    )
                    DiaryEntry.POINTS -> PointsScreen(state, calculatePoints)
                }
            }
        }
    }
}
