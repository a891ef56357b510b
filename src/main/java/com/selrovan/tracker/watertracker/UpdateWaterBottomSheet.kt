package com.selrovan.tracker.watertracker

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composable
import com.evdanor.itb.common.db.entities.WaterTrackUnit
import com.evdanor.itb.common.utils.AppPreferences
import com.facebook.internal.l_2
import com.selrovan.account.myprofile.DeferredAction
import com.selrovan.compose.ComposeBottomSheetDialogFragment
import fragmentargs.argument
import org.koin.android.ext.android.get
import theme2.ProvideQuabetroTheme

/**
 * Goal and unit edits live in Compose state inside this sheet until its done button hands them to
 * [listener].
 */
class UpdateWaterBottomSheet : ComposeBottomSheetDialogFragment() {
    private val preferencesLazy: Lazy<AppPreferences> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AppPreferences>() }

    var listener: l_2? = null

    /** The opener's "goal" argument. */
    var goal: Int by argument()

    var unit: WaterTrackUnit by argument()

    @Composable
    override fun Content() {
        // An unset "isDarkModeEnabled" flag means the light theme.
        ProvideQuabetroTheme(
            isDark = preferencesLazy.value.getBoolean(
                "isDarkModeEnabled",
                false
            )
        ) {
            // Seeded from the arguments; done stores the edits, cancel closes the sheet.
            WaterGoalDialog(
                selectedUnit = unit,
                goal = goal,
                onGoalChanged = { value, measurement -> onWaterAmountSelected(value, measurement) },
                onCancelClicked = DeferredAction(this, 12)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pans the sheet's dialog window so the goal field stays visible above the keyboard.
        dialog?.window?.setSoftInputMode(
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

fun UpdateWaterBottomSheet.onWaterAmountSelected(value: Int, measurement: WaterTrackUnit) {
    // The listener is notified before the sheet dismisses. With no listener set, the sheet still
    // closes.
    listener?.onWaterUpdated(value, measurement)
    dismiss()
}
