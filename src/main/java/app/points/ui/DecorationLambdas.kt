package app.points.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The placeholders the unit and fraction fields show while empty; written from
 * `StringFieldDecorator` and `TextFieldValueDecorator`.
 */
internal object DecorationLambdas {
    val unitPlaceholder: @Composable () -> Unit = { Text("unit") }

    val fractionPlaceholder: @Composable () -> Unit = { Text("0") }
}
