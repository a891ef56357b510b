package com.selrovan.compose.widgets

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * Zero-argument callback that passes [tab] to [onAction]. [variant] tells the call sites
 * apart; every variant does the same.
 */
class TabActionCallback(
    private val onAction: Function1<TabModel, Unit>,
    private val tab: TabModel,
    private val variant: Int
) : Function0<Unit> {

    override fun invoke() {
        // variant is never read, so all instances behave the same; only the captured tab differs.
        onAction.invoke(tab)
    }
}
