package bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme2.AppTypography2

/**
 * A sheet's frame, written from its caller (the water goal sheet): the title between a cancel and a
 * confirm button, the content below. The confirm button is off while [confirmEnabled] is false (the serving sheet's
 * fraction is being typed).
 */
@Composable
fun BottomSheetLayout(
    modifier: Modifier = Modifier,
    cancelTitle: String,
    confirmTitle: String,
    title: String,
    onCancelCallback: () -> Unit,
    onConfirmCallback: () -> Unit,
    confirmEnabled: Boolean = true,
    content: @Composable () -> Unit
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextButton(onClick = onCancelCallback) { Text(cancelTitle) }
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                style = AppTypography2.subtitle2,
                textAlign = TextAlign.Center
            )
            TextButton(onClick = onConfirmCallback, enabled = confirmEnabled) { Text(confirmTitle) }
        }
        content()
    }
}
