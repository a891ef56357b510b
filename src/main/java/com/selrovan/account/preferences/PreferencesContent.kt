package com.selrovan.account.preferences

import app.tracker.callbacks.GLP1BannerCallback
import adaptercallbacks.WaterTrackCallback
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonKt
import androidx.compose.material.Colors
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.evdanor.itb.business.adapter.tracker.GLP1BannerAdapter
import com.evdanor.itb.business.adapter.tracker.WaterTrackAdapter
import com.evdanor.itb.business.ui.community.CommunityActionThunk
import com.selrovan.account.R
import com.selrovan.account.myprofile.DeferredAction
import com.selrovan.account.publicprofile.mygroups.MyGroupsComposableSingletons
import com.selrovan.tracker.glp1.Glp1BannerState
import com.selrovan.tracker.glp1.Glp1Banners
import com.selrovan.tracker.watertracker.WaterTrackCards
import com.selrovan.tracker.watertracker.WaterTrackerState
import components.SwitchRows
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import theme2.AppShapes
import theme2.AppTypography
import theme.TextStyles

/**
 * Shared composable lambda; [mode] selects which content is rendered from [primary] and [secondary].
 */
class PreferencesContent(
    private val mode: Int,
    private val primary: Any?,
    private val secondary: Any?
) : Function2<Composer, Int, Unit> {
    /**
     * intValue holds the change flags; every mode skips when they show no change and skipping is
     * allowed. Any mode above 4 renders the water card.
     */
    override fun invoke(composer: Composer, intValue: Int) {
        when (mode) {
            // Mode 0: primary must be the PreferencesViewModel and secondary a State of
            // PreferencesViewState.
            0 -> {
                if ((intValue and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val s = StringResources_androidKt.stringResource(R.string.ccpa_optout_title, composer, 0)
                    val style: TextStyle = TextStyles.rowLabel
                    // Read on every recomposition, so the switch follows the current privacyOptOut
                    // value.
                    val checked = ((secondary as State<*>).value as PreferencesViewState).privacyOptOut
                    val toggle = PrivacyOptOutToggle(primary as PreferencesViewModel)
                    SwitchRows.switchRow(
                        null, s, style, PreferencesComposableSingletons.privacyOptOutContent, checked, toggle,
                        composer, 3072, 1
                    )
                }
            }
            // Mode 1: primary must be a DeferredAction and secondary a MutableState.
            1 -> {
                if ((intValue and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This group must be closed by endReplaceGroup before the button is emitted.
                    composer.startReplaceGroup(-180668709)
                    val action = primary as DeferredAction
                    // The click thunk is rebuilt only when the action changes or nothing is stored
                    // yet, so the button keeps one lambda across recompositions.
                    val changed = composer.changed(action)
                    var rememberedValue = composer.rememberedValue()
                    if (changed || rememberedValue === Composer.Empty) {
                        rememberedValue = CommunityActionThunk(26, action, secondary as MutableState<*>)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val function = rememberedValue as Function0<*>
                    composer.endReplaceGroup()
                    ButtonKt.TextButton(
                        function, null, false, null, null, null, null, null, null,
                        MyGroupsComposableSingletons.textButtonContent, composer, 805306368, 510
                    )
                }
            }
            // Mode 2: primary must be a ColorScheme and secondary the themed content.
            2 -> {
                if ((intValue and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val typography: Typography = AppTypography.material3
                    // Corner radii: small 10 dp, medium 24 dp, large 30 dp.
                    val shapes = Shapes(
                        small = RoundedCornerShape(Dp(10f)),
                        medium = RoundedCornerShape(Dp(24f)),
                        large = RoundedCornerShape(Dp(30f))
                    )
                    MaterialThemeKt.MaterialTheme(
                        primary as ColorScheme, shapes, typography, secondary as ComposableLambda, composer, 384, 0
                    )
                }
            }
            // Mode 3: the older Material theme; primary must be Colors and secondary the content.
            3 -> {
                if ((intValue and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val typography: androidx.compose.material.Typography = TextStyles.materialTypography
                    val shapes: androidx.compose.material.Shapes = AppShapes.material
                    androidx.compose.material.MaterialThemeKt.MaterialTheme(
                        primary as Colors, typography, shapes, secondary as ComposableLambda, composer, 432, 0
                    )
                }
            }
            4 -> {
                if ((intValue and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A null banner state throws here, so mode 4 needs a non-null state.
                    val bannerState = (primary as Glp1BannerState?)!!
                    val adapter = secondary as GLP1BannerAdapter
                    // Both callbacks wrap the same adapter and differ only by index; their
                    // positions decide which banner action each serves.
                    Glp1Banners.banner(
                        null, bannerState, GLP1BannerCallback(adapter, 0), GLP1BannerCallback(adapter, 1), composer, 0
                    )
                }
            }
            else -> {
                if ((intValue and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // primary must be a WaterTrackerState and secondary a WaterTrackAdapter.
                    val waterState = primary as WaterTrackerState
                    val amount = waterState.amount
                    val adapter = secondary as WaterTrackAdapter
                    // The three callbacks differ only by index; swapping them in the call swaps
                    // the card actions.
                    val callback = WaterTrackCallback(adapter, 0)
                    val callback1 = WaterTrackCallback(adapter, 1)
                    val callback2 = WaterTrackCallback(adapter, 2)
                    WaterTrackCards.waterTrackCard(
                        null, amount, waterState.goal, waterState.servingUnit, callback, callback1, callback2,
                        composer, 0
                    )
                }
            }
        }
    }
}
