package com.selrovan.account.preferences

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Colors
import androidx.compose.material.TextButton
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.forms.SwitchRow
import app.tracker.callbacks.GLP1BannerCallback
import app.tracker.callbacks.WaterTrackActions
import com.evdanor.itb.business.adapter.tracker.GLP1BannerAdapter
import com.evdanor.itb.business.adapter.tracker.WaterTrackAdapter
import com.evdanor.itb.business.ui.community.CommunityActionThunk
import com.selrovan.account.myprofile.DeferredAction
import com.selrovan.account.publicprofile.mygroups.ButtonTextContent
import com.selrovan.account.R
import com.selrovan.tracker.glp1.GLPBanner
import com.selrovan.tracker.glp1.GLPBannerData
import com.selrovan.tracker.watertracker.WaterTrackCardDefault
import com.selrovan.tracker.watertracker.WaterTrackInfo
import kotlin.Unit
import kotlin.jvm.functions.Function2
import theme2.AppShapes
import theme2.AppTypography
import theme2.AppTypography2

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
        @Suppress("UNCHECKED_CAST")
        ((content as Any) as Function2<Composer, Int, Unit>).invoke(composer, intValue)
    }

    /**
     * The modes' content as source composes it; the Compose compiler adds the skipping that the
     * change flags drive.
     */
    private val content: @Composable () -> Unit = {
        when (mode) {
            // Mode 0: primary must be the PreferencesViewModel and secondary a State of
            // PreferencesViewState.
            0 -> {
                run {
                    val s = stringResource(R.string.ccpa_optout_title)
                    val style: TextStyle = AppTypography2.label1
                    // Read on every recomposition, so the switch follows the current privacyOptOut
                    // value.
                    val checked = ((secondary as State<*>).value as PreferencesViewState).privacyOptOut
                    val toggle = PrivacyOptOutToggle(primary as PreferencesViewModel)
                    // The info icon (CcpaInfoIconLambda): 11 dp inside 8 dp of padding.
                    SwitchRow(
                        Modifier, s, style, {
                            Image(painterResource(R.drawable.ic_icon_info), "ccpa optout", ccpaInfoIconModifier())
                        }, checked, toggle
                    )
                }
            }
            // Mode 1: primary must be a DeferredAction and secondary a MutableState.
            1 -> {
                val action = primary as DeferredAction
                // The click thunk is rebuilt only when the action changes, so the button keeps one
                // lambda across recompositions.
                val onClick = remember(action) { CommunityActionThunk(26, action, secondary as MutableState<*>) }
                TextButton(onClick = { onClick() }) { ButtonTextContent.updateButton(this) }
            }
            // Mode 2: primary must be a ColorScheme and secondary the themed content.
            2 -> {
                run {
                    val typography: Typography = AppTypography.typography
                    // Corner radii: small 10 dp, medium 24 dp, large 30 dp.
                    val shapes = Shapes(
                        small = RoundedCornerShape(Dp(10f)),
                        medium = RoundedCornerShape(Dp(24f)),
                        large = RoundedCornerShape(Dp(30f))
                    )
                    @Suppress("UNCHECKED_CAST")
                    MaterialTheme(primary as ColorScheme, shapes, typography, secondary as @Composable () -> Unit)
                }
            }
            // Mode 3: the older Material theme; primary must be Colors and secondary the content.
            3 -> {
                run {
                    val typography: androidx.compose.material.Typography = AppTypography2.typography
                    val shapes: androidx.compose.material.Shapes = AppShapes.shapes
                    @Suppress("UNCHECKED_CAST")
                    androidx.compose.material.MaterialTheme(primary as Colors, typography, shapes, secondary as @Composable () -> Unit)
                }
            }
            // Mode 4: the home tab's GLP-1 banner; primary must be its GLPBannerData and secondary
            // the GLP1BannerAdapter. Dismiss (callback 0) and the call to action (1) take the
            // banner's title and address.
            4 -> {
                run {
                    val bannerState = (primary as GLPBannerData?)!!
                    val adapter = secondary as GLP1BannerAdapter
                    GLPBanner(
                        Modifier, bannerState,
                        { data, uri -> GLP1BannerCallback(adapter, 0)(data.title ?: "", uri) },
                        { data, uri -> GLP1BannerCallback(adapter, 1)(data.title ?: "", uri) }
                    )
                }
            }
            // Mode 5: the home tab's water card; primary must be a WaterTrackInfo and secondary a
            // WaterTrackAdapter. The three callbacks differ only by index; swapping them in the
            // call swaps the card actions.
            5 -> {
                run {
                    val waterState = primary as WaterTrackInfo
                    val adapter = secondary as WaterTrackAdapter
                    WaterTrackCardDefault(
                        Modifier, waterState.currentTrack, waterState.goal, waterState.unit,
                        WaterTrackActions(adapter, 0), WaterTrackActions(adapter, 1), WaterTrackActions(adapter, 2)
                    )
                }
            }
            else -> throw IllegalStateException("PreferencesContent mode " + mode + " is not in the build")
        }
    }
}

/** The CCPA info icon's place: 11 dp inside 8 dp of padding (also CcpaInfoIconLambda's, which Java cannot write in Dp). */
fun ccpaInfoIconModifier(): Modifier = Modifier.padding(8.dp).size(11.dp)
