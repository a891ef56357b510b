/*
 * Lays out the focused search state as one row: a SearchField that takes most of the width and a
 * flat barcode-icon button beside it. Text edits go straight to onValueChange, the field's close
 * action fires onSearchAction, and the icon button fires onCancelClicked. The row holds no state,
 * so the caller supplies the current value and reacts to each callback.
 */
package app.search.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.quabetro.search.R
import com.selrovan.compose.widgets.SearchField

/**
 * The placeholder default is a literal string rather than a string resource.
 */
@Composable
internal fun ShowSearchBar(
    modifier: Modifier,
    value: String,
    placeholder: String = "Search for food or restaurants...",
    showCancel: Boolean,
    onValueChange: (String) -> Unit,
    onSearchAction: () -> Unit,
    onCancelClicked: () -> Unit
) {
    // The caller's modifier comes first, so the 20 dp horizontal padding is applied inside
    // whatever size or position the caller set.
    Row(
        modifier = modifier
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weights 0.8 and 0.2 split the width left after padding and the 10 dp gap in a 4:1 ratio.
        // For example, a 360 dp row leaves 310 dp, split into 248 and 62. The field is enabled
        // only while showCancel is true.
        SearchField(
            modifier = Modifier.weight(0.8f),
            value = value,
            placeholder = placeholder,
            enabled = showCancel,
            onValueChange = onValueChange,
            onClose = onSearchAction
        )
        // Zero elevation, a transparent background and zero content padding let the icon fill its
        // 0.2 slot without a raised button look.
        Button(
            onClick = onCancelClicked,
            modifier = Modifier.weight(0.2f),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp
            ),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent
            ),
            contentPadding = PaddingValues(0.dp)
        ) {
            Image(
                painter = painterResource(R.drawable.ic_barcode),
                contentDescription = ""
            )
        }
    }
}
