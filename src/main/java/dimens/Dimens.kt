package dimens

import android.content.Context
import com.qmuiteam.qmui.util.QMUIDisplayHelper

/** [value] density-independent pixels in pixels, as the app's other screens reckon them (QMUI). */
fun dp(value: Int, context: Context): Int = QMUIDisplayHelper.dp2px(context, value)
