package capture

import com.evdanor.itb.common.db.entities.Food
import come.ellisapps.zxing.ui.CaptureFragment
import come.ellisapps.zxing.ui.CaptureMode
import java.time.LocalDate

/** Opens the detail of a food that a scan found, in the flow of the capture's mode. */
interface FoodDetailOpener {
    fun openFoodDetail(food: Food, date: LocalDate, fromFragment: CaptureFragment, mode: CaptureMode)
}
