/*
 * Resolves an a_2 lazily from the Koin container that the given component callbacks reach,
 * forwarding the optional qualifier and parameters on each invoke.
 */
package com.evdanor.itb.business.ui.community

import android.content.ComponentCallbacks
import m2.a_2
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ThirdDependencyInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<a_2> {

    override fun invoke(): a_2 =
        callbacks.getKoin().get(qualifier, parameters)
}
