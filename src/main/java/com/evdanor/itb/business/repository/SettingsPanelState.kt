package com.evdanor.itb.business.repository

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.points.ui.ServingState

/**
 * The change handlers of UnitFractionItem's two fields. Each keeps its own field's text, then sets
 * the plan's servings from both fields (ServingState.updateServing: "2" and "1/4" give 2.25). The
 * unit field's handler is built as (plan, 24, unitText, fractionValue); the fraction field's as
 * (fractionValue, unitText, plan, onFractionChange), which also tells whether the fraction is complete ("1/4").
 */
class SettingsPanelState private constructor(
    private val plan: ServingState,
    private val unitText: MutableState<String>,
    private val fractionValue: MutableState<TextFieldValue>,
    private val onFractionChange: ((Boolean) -> Unit)?,
) : (Any?) -> Unit {

    constructor(
        plan: ServingState,
        @Suppress("UNUSED_PARAMETER") kind: Int,
        unitText: MutableState<String>,
        fractionValue: MutableState<TextFieldValue>,
    ) : this(plan, unitText, fractionValue, null)

    constructor(
        fractionValue: MutableState<TextFieldValue>,
        unitText: MutableState<String>,
        plan: ServingState,
        onFractionChange: (Boolean) -> Unit,
    ) : this(plan, unitText, fractionValue, onFractionChange)

    override fun invoke(value: Any?) {
        if (value is TextFieldValue) {
            fractionValue.value = value
            onFractionChange?.invoke(Regex("\\d+/[1-9]\\d*").matches(value.text))
        } else {
            unitText.value = value as String
        }
        plan.updateServing(unitText.value, fractionValue.value.text)
    }
}
