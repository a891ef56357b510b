/*
 * Composes the debug section's three rows in order: a clickable API endpoint row, a dark mode
 * switch and a 60 dp Debug Center row. Both shown values are read from uiState during composition,
 * so a new PreferencesViewState recomposes them. Each click handler is kept in the composer's
 * remembered slots and rebuilt only when its callback object changes. The last row is emitted as a
 * box node by hand, so its node start and end calls must stay paired.
 */
package com.selrovan.account.preferences

import android.support.v4.media.f_2
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.evdanor.itb.business.ui.search.SearchOptionClickAction
import com.quabetro.search.createfood.ClickHandler
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import theme.TextStyles
import theme.ThemeLocals

/**
 * Debug section rows: API endpoint, dark mode switch and the "Debug Center" entry.
 */
class DebugCenterContent(
    private val onNavigate: Function1<*, *>,
    private val viewModel: PreferencesViewModel,
    private val onDebugCenterClick: Function0<*>,
    private val uiState: State<PreferencesViewState>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // Skips the body only when the change flags report nothing to redo and the composer allows
        // skipping; otherwise all three rows are emitted again.
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = Modifier
            composer.startReplaceGroup(-1903389354)
            val navigate = onNavigate
            val changed = composer.changed(navigate)
            var rememberedValue = composer.rememberedValue()
            // The endpoint handler is built on first composition, while the slot still holds
            // Empty, or when onNavigate is a different object; later passes reuse the stored one.
            if (changed || rememberedValue === Composer.Empty) {
                rememberedValue = SearchOptionClickAction(navigate, 14)
                composer.updateRememberedValue(rememberedValue)
            }
            val function = rememberedValue as () -> Unit
            composer.endReplaceGroup()
            // Only the API endpoint row gets this clickable modifier; the dark mode row below is
            // given null.
            val modifier = companion.clickable(onClick = function)
            PreferencesComposables.valueRow(modifier, "API Endpoint", uiState.value.apiEndpoint, composer, 48)
            // The switch shows uiState's darkMode and sends each flip through DarkModeToggle to
            // viewModel.setDarkMode.
            PreferencesComposables.toggleRow(
                null,
                "Dark Mode",
                uiState.value.darkMode,
                DarkModeToggle(viewModel), composer, 48
            )
            val modifier1 = companion.height(Dp(60f)).fillMaxWidth()
            val colorsLocal = ThemeLocals.LocalAppColors
            // The background colour is read through consume on LocalAppColors, so a change of the
            // provided colours recomposes this row.
            val modifier2 = modifier1.background(composer.consume(colorsLocal).rowBackground)
            composer.startReplaceGroup(-1903367988)
            val onDebugCenter = onDebugCenterClick
            val changed1 = composer.changed(onDebugCenter)
            var rememberedValue1 = composer.rememberedValue()
            // Same keyed caching as the endpoint handler, here keyed on onDebugCenterClick.
            if (changed1 || rememberedValue1 === Composer.Empty) {
                rememberedValue1 = ClickHandler(onDebugCenter, 9)
                composer.updateRememberedValue(rememberedValue1)
            }
            val function1 = rememberedValue1 as () -> Unit
            composer.endReplaceGroup()
            val modifier3 = modifier2.clickable(onClick = function1)
            // The child sits at the start edge, vertically centred; false leaves min constraints
            // unpropagated to it.
            val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.CenterStart, false)
            val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val modifier4 = ComposedModifierKt.materializeModifier(composer, modifier3)
            val companion1 = ComposeUiNode.Companion
            val constructor = companion1.Constructor
            // Without an applier no node can be created, so this is reported before the node is
            // started.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created only while inserting; on later passes the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val composer1 = Updater.constructor_impl(composer)
            val function2 = f_2.y(
                companion1,
                composer1,
                policy,
                composer1,
                currentCompositionLocalMap
            )
            // The composite key hash is written again only on insert or when the stored value
            // differs.
            if (composer1.inserting || composer1.rememberedValue() != currentCompositeKeyHash) {
                f_2.B(
                    function2,
                    currentCompositeKeyHash,
                    composer1,
                    currentCompositeKeyHash
                )
            }
            Updater.set_impl_2(
                composer1,
                modifier4,
                companion1.SetModifier
            )
            // The label wraps its height and has 20 dp of padding on every side inside the 60 dp
            // row.
            val modifier5 = companion.wrapContentHeight().padding(Dp(20f))
            val style: TextStyle = TextStyles.rowLabel
            val color = composer.consume(colorsLocal).textPrimary
            TextKt.Text_Nvy7gAk(
                "Debug Center", modifier5, color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, style, composer, 54, 0, 131064
            )
            // Closes the node opened by startReusableNode; the Text above is its only child.
            composer.endNode()
        }
    }
}
