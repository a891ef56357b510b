/*
 * Shows a Compose bottom-sheet dialog for choosing a numeric range. The bounds and any current
 * filter travel together in a parcelable Config held through an argument delegate, so newInstance
 * sets config before the sheet is shown. Content works out the starting range, reads dark mode
 * from preferences to theme the sheet, and seeds the filter sheet state with that range before
 * drawing the content. repository is lateinit and must be assigned before the content hands it a
 * result.
 */
package com.evdanor.itb.business.ui.search

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.evdanor.itb.business.repository.CallbackDispatcher
import com.evdanor.itb.business.ui.FragmentProvider
import com.evdanor.itb.common.utils.AppPreferences
import com.evdanor.itb.common.utils.FragmentArgumentDelegate
import com.selrovan.compose.ComposeBottomSheetDialogFragment
import kotlinx.parcelize.Parcelize
import theme2.QuabetroTheme

class BitesFilterBottomSheet : ComposeBottomSheetDialogFragment() {

    companion object {
        private const val KEY_CONFIG = "key-config"
        fun newInstance(
            min: Float,
            max: Float,
            filter: BitesRange
        ): BitesFilterBottomSheet {
            // config is written through the argument delegate under KEY_CONFIG rather than into a
            // plain field.
            return BitesFilterBottomSheet().apply {
                this.config = Config(min, max, filter)
            }
        }
    }

    lateinit var repository: CallbackDispatcher
    /**
     * Resolved on first access, which happens in Content, and only once; the cast throws
     * ClassCastException if the provider returns another type.
     */
    private val preferences: AppPreferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FragmentProvider(this, 19)() as AppPreferences }
    var config: Config by FragmentArgumentDelegate(KEY_CONFIG)

    @Composable
    override fun Content() {
        // An explicit filter range wins over the configured bounds
        val range = when (val filter = config.filter) {
            is BitesRange.Range -> {
                // Example: Range(2f, 8f) with min 0 and max 10 seeds the sheet with 2..8, while
                // NoRange seeds it with 0..10.
                filter.from..filter.to
            }
            else -> {
                config.min..config.max
            }
        }
        QuabetroTheme.ProvideQuabetroTheme(
            isDark = preferences.getBoolean("isDarkModeEnabled", false)
        ) {
            // The range's start and endInclusive give the two Float handles.
            val state = rememberFilterSheetState(min = range.start, max = range.endInclusive)
            // Save hands the picked Range to repository, Clear hands NoRange (ActionHandler 22); the
            // repository, CallbackDispatcher 18, dismisses the sheet and applies the range.
            BitesFilterSheetContent(state, this@BitesFilterBottomSheet).invoke(currentComposer, 0)
        }
    }

    @Parcelize
    data class Config(
        val min: Float,
        val max: Float,
        val filter: BitesRange
    ) : Parcelable
}
