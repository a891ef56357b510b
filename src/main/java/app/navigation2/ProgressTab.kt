package app.navigation2

import android.content.Context
import androidx.annotation.StringRes
import com.evdanor.itb.business.R

/** The progress screens' period tabs, in the order of DateRangeLayout's range types (dateRangeType). */
enum class ProgressTab(@StringRes val titleRes: Int, val dateRangeType: Int) {
    WEEK(R.string.progress_tab_week, 0),
    MONTH(R.string.progress_tab_month, 1),
    QUARTER(R.string.progress_tab_quarter, 2),
    YEAR(R.string.progress_tab_year, 3),
    ALL(R.string.progress_tab_all, 4);

    companion object {
        @JvmStatic
        fun findByTitle(context: Context, title: String): ProgressTab? = TitleResolver.findByTitle(context, title)
    }
}
