/*
 * Resolves an i_2 lazily from the Koin container that the given component callbacks reach, passing
 * the optional qualifier and parameters on each invoke.
 */
package com.evdanor.itb.business.ui.community

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import z1.i_2

class FirstDependencyInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<i_2> {

    override fun invoke(): i_2 =
        callbacks.getKoin().get(qualifier, parameters)
}
