/*
 * Looks up the EventBus in the given component's Koin scope on every call, passing the optional
 * qualifier and parameters through. The result is returned as Any and must be cast. The opt-in is
 * required by getKoinScope.
 */
@file:OptIn(KoinInternalApi::class)

package com.evdanor.itb.business.ui.recipe

import android.content.ComponentCallbacks
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class EventBusFactory(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any{

    override fun invoke(): Any {
        return callbacks.getKoinScope().get<Any>(EventBus::class, qualifier, parameters)
    }
}
