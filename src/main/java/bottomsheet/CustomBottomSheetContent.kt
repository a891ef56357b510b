package bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme2.AppTypography2

/** A picker sheet's body: a header of the left button, the title and the right button, and the content under it. */
@Composable
fun CustomBottomSheetContent(
    leftTitle: String,
    rightTitle: String,
    title: String,
    onClick: (() -> Unit)?,
    onClickRightButton: () -> Any?,
    content: @Composable () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextButton(onClick = { onClick?.invoke() }) { Text(leftTitle) }
            Text(title, style = AppTypography2.title2)
            TextButton(onClick = { onClickRightButton() }) { Text(rightTitle) }
        }
        content()
    }
}
