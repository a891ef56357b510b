/*
 * Packs several UI callbacks into one callable type: each constructor stores its captured values
 * in four untyped slots and fixes an integer kind, and invoke casts the slots back by kind and
 * runs the matching action. The actions dismiss a dialog before launching coroutine work, convert
 * height picker values, hide the keyboard before back handling, and compute a clamped offset in
 * dp. The casts in invoke must match the slot order that the constructor for that kind used, or
 * the call fails with ClassCastException. Kinds 0, 2 and 4 can only be built through the generic
 * constructor.
 */
package com.selrovan.account.advanced

import android.net.Uri
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Density
import com.evdanor.itb.common.db.enums.HeightUnit
import com.selrovan.account.myprofile.HeightData
import com.selrovan.account.myprofile.LogoutLambda
import com.selrovan.account.myprofile.ProfileBackPressedLambda
import com.selrovan.account.myprofile.ProfileFieldSelectedAction
import com.selrovan.account.myprofile.ProfileViewModel
import com.selrovan.tracker.glp1.GLPBannerData
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Each constructor captures the values of one action; kind selects the action run by invoke.
class AdvancedSettingsAction : () -> Any {
    /**
     * Set by the constructors to 3, 1, a caller-supplied value, or 5. Invoke handles 0 to 4
     * directly, and every other value falls through to the else branch.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(
        onBackPressedDispatcher: OnBackPressedDispatcher?,
        softwareKeyboardController: SoftwareKeyboardController?,
        viewModel: ProfileViewModel,
        coroutineScope: CoroutineScope,
    ) {
        this.kind = 3
        this.first = coroutineScope
        this.second = softwareKeyboardController
        this.third = viewModel
        this.fourth = onBackPressedDispatcher
    }

    /**
     * Stores the component states in second and third and the height supplier in fourth, which is
     * the layout branch 1 casts back.
     */
    constructor(
        onDoneClicked: ProfileFieldSelectedAction,
        heightData: () -> HeightData,
        firstComponentValue: MutableIntState,
        secondComponentValue: MutableIntState,
    ) {
        this.kind = 1
        this.first = onDoneClicked
        this.second = firstComponentValue
        this.third = secondComponentValue
        this.fourth = heightData
    }

    /**
     * The caller chooses kind and must pass slots in the types that branch casts. For example,
     * kind 4 needs Density, MutableDoubleState, State<Double>, MutableDoubleState, and kinds 0 and
     * 2 need a MutableState<Boolean> as second.
     */
    constructor(
        first: Any?,
        second: MutableState<*>,
        third: Any?,
        fourth: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    constructor(
        onAction: (String, Uri?) -> Unit,
        data: GLPBannerData,
        uri: Uri?,
        showDismissDialog: MutableState<Boolean>,
    ) {
        this.kind = 5
        this.first = onAction
        this.third = data
        this.fourth = uri
        this.second = showDismissDialog
    }

    /**
     * Returns Unit for every kind except 4, which returns the computed Dp boxed as Any.
     */
    override fun invoke(): Any {
        return when (this.kind) {
            0 -> {
                val coroutineScope = first as CoroutineScope
                val finalDeleteAccount = second as MutableState<Boolean>
                val viewModel = third as AdvancedSettingsProdViewModel
                val onDeleteAccountFinished = fourth as () -> Unit
                // The flag is cleared synchronously, before launching, so the dialog closes at
                // once. Inside the coroutine, the finished callback runs only after
                // refreshSettings returns.
                finalDeleteAccount.value = false
                coroutineScope.launch {
                    viewModel.refreshSettings()
                    onDeleteAccountFinished()
                }
                Unit
            }

            1 -> {
                val onDoneClicked = first as ProfileFieldSelectedAction
                val heightData = fourth as () -> HeightData
                val firstComponentValue = second as MutableIntState
                val secondComponentValue = third as MutableIntState
                val firstValue = firstComponentValue.intValue
                val secondValue = secondComponentValue.intValue
                val unit = heightData().unit
                // Combine both picker components into a height in inches
                val number: Number = when (unit) {
                    // For example, 5 and 11 give the Int 71. The result is widened to Double when
                    // the HeightData is built.
                    HeightUnit.FEET_AND_INCHES -> firstValue * 12 + secondValue
                    // The second component holds tenths, so 170 and 5 give 170.5 cm, about 67.13.
                    HeightUnit.CENTIMETERS -> (firstValue + secondValue / 10.0) / 2.54
                    // For example, 70 and 5 give 70.5.
                    HeightUnit.INCHES -> firstValue + secondValue / 10.0
                }
                // Calls heightData a second time for the unit. The converted number is paired with
                // whatever unit that call returns.
                onDoneClicked.invoke(HeightData(number.toDouble(), heightData().unit))
                Unit
            }

            2 -> {
                val coroutineScope = first as CoroutineScope
                val showLogOutAlert = second as MutableState<Boolean>
                val viewModel = third as () -> ProfileViewModel
                val onLogout = fourth as () -> Unit
                // Follows the same order as kind 0: the alert is hidden immediately, and the
                // logout then runs in the launched coroutine.
                showLogOutAlert.value = false
                coroutineScope.launch { LogoutLambda(viewModel, onLogout)() }
                Unit
            }

            3 -> {
                val coroutineScope = first as CoroutineScope
                val viewModel = third as ProfileViewModel
                val softwareKeyboardController = second as SoftwareKeyboardController?
                if (softwareKeyboardController != null) {
                    // A null controller is simply skipped, and back handling still launches.
                    softwareKeyboardController.hide()
                }
                val onBackPressedDispatcher = fourth as OnBackPressedDispatcher?
                coroutineScope.launch { ProfileBackPressedLambda(viewModel, onBackPressedDispatcher)() }
                Unit
            }

            4 -> {
                val localDensity = first as Density
                val barWidth = second as MutableDoubleState
                val weightPercent = third as State<Double>
                val currentWeightWidth = fourth as MutableDoubleState
                val width = barWidth.doubleValue
                with(localDensity) {
                    // Centers a marker of currentWeightWidth at weightPercent along the bar, then
                    // clamps it to the range 0 to barWidth minus the marker width. For example,
                    // with bar 300 and marker 40, percent 0.5 gives 150 - 20 = 130, and percent
                    // 0.02 gives 6 - 20 = -14, which clamps to 0. If the marker is wider than the
                    // bar, the result is 0. The value is converted to Dp through localDensity.
                    max(
                        min(
                            weightPercent.value * width - currentWeightWidth.doubleValue / 2,
                            barWidth.doubleValue - currentWeightWidth.doubleValue,
                        ),
                        0.0,
                    ).toFloat().toDp()
                }
            }

            else -> {
                // This branch serves kind 5 and any kind not matched above. It passes the banner's
                // title with the uri and clears the dialog flag only after the callback returns.
                val showDismissDialog = second as MutableState<Boolean>
                val uri = fourth as Uri?
                (first as (String, Uri?) -> Unit).invoke((third as GLPBannerData).title ?: "", uri)
                // Runs after the callback, so if the callback throws, the dialog flag stays set.
                showDismissDialog.value = false
                Unit
            }
        }
    }
}
