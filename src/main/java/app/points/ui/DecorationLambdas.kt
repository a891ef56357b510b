package app.points.ui

import androidx.compose.runtime.Composable

/**
 * The placeholders the unit and fraction fields show while empty (`StringFieldDecorator`,
 * `TextFieldValueDecorator`): the package's `OneLabel` ("1") and `ZeroOfOneLabel` ("0/1").
 */
internal object DecorationLambdas {
    val unitPlaceholder: @Composable () -> Unit = { OneLabel() }

    val fractionPlaceholder: @Composable () -> Unit = { ZeroOfOneLabel() }
}
