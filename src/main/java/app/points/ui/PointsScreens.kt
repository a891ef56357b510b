package app.points.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.input.TextFieldValue
import com.evdanor.itb.business.repository.MultiScreenLambda
import com.evdanor.itb.common.entities.ServingInfo
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The serving sheet's fraction tab (`ServingSheet`'s `DiaryEntry.FRACTION`), written from its call: the points of the
 * serving over the whole-number and fraction fields, which set the state's servings ("2" and "1/4" give 2.25), and the
 * unit chips (`MultiScreenLambda` 8 lays them out).
 * [onDenominatorEdit] hears whether the fraction is complete (false while it is cleared for typing).
 */
object PointsScreens {
    @Composable
    fun FractionScreen(
        state: ServingState,
        onDenominatorEdit: (Boolean) -> Unit,
        calculatePoints: (ServingInfo) -> Double,
    ) {
        val quantity = state.getServingInfo().servingQuantity
        val unitText = remember { mutableStateOf(quantity.toInt().toString()) }
        // The part after the whole number as the first fraction with a denominator up to 16 that meets it: 0.25 is "1/4".
        val fractionValue = remember {
            val rest = quantity - quantity.toInt()
            val denominator = (1..16).firstOrNull { abs(rest * it - (rest * it).roundToInt()) < 0.001 } ?: 1
            mutableStateOf(TextFieldValue("${(rest * denominator).roundToInt()}/$denominator"))
        }
        val points = animateFloatAsState(
            targetValue = calculatePoints(state.getServingInfo()).toFloat(),
            label = "Bites animation",
        )
        LazyColumn(horizontalAlignment = Alignment.CenterHorizontally) {
            MultiScreenLambda(state, points, unitText, fractionValue, onDenominatorEdit, 8)(this)
        }
    }
}
