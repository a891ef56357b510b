package com.selrovan.account.myprofile

import androidx.compose.runtime.MutableIntState

class IntStateSetter(

    private val state: MutableIntState,

    private val type: Int

) : Function2<Int, String, Unit> {

    // Type 0 holds the first component value, any other type the second
    override fun invoke(p1: Int, p2: String) {

        when (type) {

            0 -> {

                // p1 is ignored, and toInt throws NumberFormatException on an empty or non-numeric
                // string.
                state.intValue = p2.toInt()

            }

            else -> {

                state.intValue = p2.toInt()

            }

        }

    }

}
