/*
 * The factory function given to AndroidView. It creates a WheelRecyclerView and sets it up from
 * the constructor values: the item height converted to pixels, 18 sp selected and 15 sp unselected
 * text, both colors as ARGB ints, offset 1, nested scrolling on, and then the data list and the
 * selected string.
 */
package wheel

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import com.evdanor.itb.common.utils.DisplayUtils
import com.evdanor.itb.widget.wheel.WheelRecyclerView
import kotlin.math.roundToInt

class WheelViewFactory(
    private val itemHeight: Dp,
    private val selectedColor: Color,
    private val unselectedColor: Color,
    private val data: List<String>,
    private val selected: String,
) : (Context) -> WheelRecyclerView {

    override fun invoke(context: Context): WheelRecyclerView {
        return WheelRecyclerView(context)
            .apply {
                // itemHeight.value is rounded to whole dp before conversion, so 42.dp passes 42.
                setItemHeight(DisplayUtils.dpToPxWithSystemDensity(itemHeight.value.roundToInt()))
                setSelectedTextSize(DisplayUtils.spToPx(context, 18f).toFloat())
                setUnSelectedTextSize(DisplayUtils.spToPx(context, 15f).toFloat())
                setSelectedTextColor(selectedColor.toArgb())
                setUnSelectedTextColor(unselectedColor.toArgb())
                setOffset(1)
                setNestedScrollingEnabled(true)
                // setData runs before setSelect, so the selected string is applied once the list
                // is in place.
                setData(data)
                setSelect(selected)
            }
    }
}
