package com.selrovan.tracker.watertracker

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.evdanor.itb.common.db.entities.WaterTrackUnit
import com.evdanor.itb.common.utils.PreferenceStore
import com.facebook.internal.l_2
import com.selrovan.account.publicprofile.followees.DependencyLookup
import com.selrovan.compose.ComposeBottomSheetDialogFragment
import fragmentargs.fragmentArgument
import theme2.GenericThemeWrapper

/**
 * Goal and unit edits live only in Compose state inside this sheet.
 */
class UpdateWaterBottomSheet : ComposeBottomSheetDialogFragment() {
    private val preferencesLazy: Lazy<PreferenceStore> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyLookup(this, 3))

    var listener: l_2? = null

    /**
     * Falls back to 6 when the arguments carry no "goal".
     */
    private var goal by fragmentArgument(
        default = 6,
        name = "goal",
    )

    private var unit by fragmentArgument(
        default = WaterTrackUnit.CUP,
        name = "unit",
    )

    @Composable
    override fun Content() {
        // An unset "isDarkModeEnabled" flag means the light theme.
        GenericThemeWrapper(
            isDarkMode = preferencesLazy.value.getBoolean(
                "isDarkModeEnabled",
                false
            )
        ) {
            // Seeded from the arguments once; later recompositions keep the user's edits instead
            // of resetting to them.
            WaterSheetContent(
                remember { mutableStateOf<Int?>(goal) },
                remember { mutableStateOf(unit) }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pans the activity window so the goal field stays visible above the keyboard.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
    }

    companion object {
        /**
         * Values go through argument delegates because a fragment must keep a no-arg constructor.
         */
        fun newInstance(goal: Int, unit: WaterTrackUnit): UpdateWaterBottomSheet {
            return UpdateWaterBottomSheet().apply {
                this.goal = goal
                this.unit = unit
            }
        }
    }
}
