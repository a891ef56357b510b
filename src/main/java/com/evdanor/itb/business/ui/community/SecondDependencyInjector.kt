/*
 * Resolves a j_2 from the Koin container of the given component callbacks as a zero-argument
 * function, forwarding the optional qualifier and parameters on each invoke.
 */
package com.evdanor.itb.business.ui.community

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import z1.j_2

class SecondDependencyInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<j_2> {

    override fun invoke(): j_2 {
        return callbacks.getKoin().get(qualifier, parameters)
    }
}
