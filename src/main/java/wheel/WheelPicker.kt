/*
 * Hosts a WheelRecyclerView in Compose through AndroidView. WheelViewFactory creates and styles
 * the view with 42 dp rows and ThemeDefaults colors, and each update call runs a
 * FoodSelectionCallback, built from data, selected and onValueChanged, on that view.
 */
package wheel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.evdanor.itb.business.repository.FoodSelectionCallback
import theme2.ThemeDefaults

@Composable
fun WheelPicker(
    modifier: Modifier,
    data: List<String>,
    selected: String,
    onValueChanged: (index: Int, value: String) -> Unit
) {
    val itemHeight = 42.dp
    val selectedColor = ThemeDefaults.outlineGray
    val unselectedColor = ThemeDefaults.darkPrimary

    AndroidView(
        factory = WheelViewFactory(itemHeight, selectedColor, unselectedColor, data, selected),
        modifier = modifier,
        update = { FoodSelectionCallback(data, 23, selected, onValueChanged)(it) }
    )
}
