/*
 * Builds the points calculator screen as a LazyColumn whose items all come from
 * LazyListContentBuilder. The point total is derived from `state.getServingInfo()` through
 * `calculatePoints` and then animated. The quantity text field, focus requester, container height
 * and width are created here and handed to the builder together, so the builder and the derived
 * values share the same state objects.
 */
package app.points.ui

import android.icu.text.DecimalFormatSymbols
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.evdanor.itb.business.ui.search.LazyListContentBuilder
import com.evdanor.itb.common.entities.ServingInfo
import com.quabetro.scanner.DpWidthProvider
import com.selrovan.account.preferences.SelectOptionAction
import java.util.Locale
import theme2.QuabetroTheme

@Composable
fun PointsScreen(
    state: ServingState,
    calculatePoints: Function1<ServingInfo, Double>,
) {
    val mod = Modifier

    val density = LocalDensity.current
    // Read from the default locale on each recomposition, for example "," in many European locales
    // and "." in US English, and fed into the decimal pattern below.
    val separator = DecimalFormatSymbols.getInstance().decimalSeparator.toString()

    val focusRequester = remember { FocusRequester() }
    // `remember` has no keys, so the `state` and `calculatePoints` captured at first composition
    // stay in use; the total recomputes only when snapshot state read inside the lambda changes.
    val totalPoints = remember { derivedStateOf { calculatePoints(state.getServingInfo()) } }

    // Each new total becomes the animation target, so the displayed value glides from the old
    // total to the new one; Double precision narrows to Float here.
    val pointsState = animateFloatAsState(
        targetValue = totalPoints.value.toFloat(),
        label = "Bites animation",
    )
    // Quantity input, pre-filled with the current serving quantity and the cursor at its end
    val pointsInput = remember {
        // Two decimals in the default locale, e.g. a quantity of 1.5 becomes "1.50".
        val text = String.format(Locale.getDefault(), "%.2f", state.getServingInfo().servingQuantity)
        // A collapsed selection at `text.length` puts the cursor after the last digit.
        mutableStateOf(TextFieldValue(text, TextRange(text.length)))
    }

    // Built once from the separator and the same input state used by the builder.
    val decimalPattern = remember { derivedStateOf(SelectOptionAction(separator, pointsInput, 1)) }

    // Starts at 0; the same state object reaches both the width derivation and the content
    // builder.
    val containerHeight = remember { mutableIntStateOf(0) }

    // Captures the first composition's density.
    val maxWidth = remember { derivedStateOf(DpWidthProvider(density, containerHeight, 1)) }

    LazyColumn(
        modifier = mod
            .background(QuabetroTheme.LocalQuabetroColors.current.componentBackground),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = LazyListContentBuilder(
            state, pointsState, focusRequester, containerHeight, decimalPattern, maxWidth, pointsInput, 4,
        ),
    )
}
