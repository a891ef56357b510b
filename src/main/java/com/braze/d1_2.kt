/*
 * Works as a no-argument task: a null activity only produces a warning message through n0_2.c, and
 * any other activity is handed to closeSession on the object from braze.i().l().
 */
package com.braze

import android.app.Activity
import com.braze.support.i0_2
import com.braze.support.n0_2

/**
 * Closes a session with the given [activity].
 */
internal class d1_2(
    private val activity: Activity?,
    private val braze: d2_2,
) : () -> Unit {
    override fun invoke() {
        if (activity == null) {
            n0_2.c(n0_2.a, braze, i0_2.W, null, { "Cannot close session with null activity." }, 6)
        } else {
            braze.i().l().closeSession(activity)
        }
    }
}
