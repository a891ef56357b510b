/*
 * Looks up the analytics dispatcher in the given component's Koin scope on every call, passing the
 * optional qualifier and parameters through. The result is typed Any, so callers must cast it. The
 * file-level opt-in is needed because getKoinScope is a KoinInternalApi.
 */
@file:OptIn(KoinInternalApi::class)

package com.evdanor.itb.business.ui.recipe

import android.content.ComponentCallbacks
import app.analytics2.AnalyticsDispatcher as AnalyticsManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AnalyticsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any{

    override fun invoke(): Any {
        return callbacks.getKoinScope().get<Any>(AnalyticsManager::class, qualifier, parameters)
    }
}
