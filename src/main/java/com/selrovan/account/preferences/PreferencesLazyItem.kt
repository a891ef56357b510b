/*
 * Supplies one lazy-list item that draws either the tracker options section or the debug section.
 * Each is a PreferenceSections.section whose body is a remembered composable lambda. The
 * constructor used fixes the section. invoke takes the Composer and change flags from its second
 * and third arguments and ignores the first.
 */
package com.selrovan.account.preferences

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.res.StringResources_androidKt
import com.selrovan.account.R
import components.PreferenceSections
import functional.TriFunction
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * Lazy list item content; mode 0 renders the tracker options section, mode 1 the debug section.
 */
class PreferencesLazyItem private constructor(
    private val mode: Int,
    private val onNavigate: Function1<*, *>,
    private val viewModel: PreferencesViewModel,
    private val onClick: Function0<*>,
    private val uiState: State<PreferencesViewState>
) : TriFunction {
    /**
     * Mode 1, the debug section. It differs from the other constructor only in the order of
     * viewModel and onClick, so swapping those arguments switches the section.
     */
    constructor(
        onNavigate: Function1<*, *>,
        viewModel: PreferencesViewModel,
        onClick: Function0<*>,
        uiState: State<PreferencesViewState>
    ) : this(1, onNavigate, viewModel, onClick, uiState)

    constructor(
        onNavigate: Function1<*, *>,
        onClick: Function0<*>,
        viewModel: PreferencesViewModel,
        uiState: State<PreferencesViewState>
    ) : this(0, onNavigate, viewModel, onClick, uiState)

    /**
     * Every path returns Unit. o1 and o2 are cast to Composer and Number, so other types there
     * throw ClassCastException.
     */
    override fun invoke(o: Any, o1: Any, o2: Any): Any {
        when (mode) {
            0 -> {
                val composer = o1 as Composer
                val intValue = (o2 as Number).toInt()
                if ((intValue and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The title is the tracker_options string uppercased; Kotlin's uppercase uses
                    // root-locale rules, so casing does not follow the device language.
                    val s = StringResources_androidKt.stringResource(R.string.tracker_options, composer, 0)
                        .uppercase()
                    PreferenceSections.section(
                        null,
                        s,
                        ComposableLambdaKt.rememberComposableLambda(
                            -630181803,
                            true,
                            PreferencesRowsContent(onNavigate, onClick, viewModel, uiState),
                            composer,
                            54
                        ),
                        composer,
                        384,
                        1
                    )
                }
            }
            else -> {
                val composer = o1 as Composer
                val intValue = (o2 as Number).toInt()
                if ((intValue and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Any mode other than 0 lands here: an untitled section whose rows come from
                    // DebugCenterContent.
                    PreferenceSections.section(
                        null,
                        "",
                        ComposableLambdaKt.rememberComposableLambda(
                            -1252305352,
                            true,
                            DebugCenterContent(onNavigate, viewModel, onClick, uiState),
                            composer,
                            54
                        ),
                        composer,
                        432,
                        1
                    )
                }
            }
        }
        return Unit
    }
}
