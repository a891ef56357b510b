/*
 * Zero-argument action that sets two boolean states by actionId: 0 sets both true, while 1 and
 * every other id set stateA false and stateB true, so stateB ends true in all cases.
 */
package com.quabetro.search.createfood

import androidx.compose.runtime.MutableState

internal class DialogStateAction(
    private val stateA: MutableState<Boolean>,
    private val stateB: MutableState<Boolean>,
    private val actionId: Int,
) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> {
                stateA.value = true
                stateB.value = true
            }
            1 -> {
                stateA.value = false
                stateB.value = true
            }
            else -> {
                stateA.value = false
                stateB.value = true
            }
        }
    }
}
