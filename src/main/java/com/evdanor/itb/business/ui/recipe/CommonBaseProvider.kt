/*
 * Looks up the MessageHelper in the given component's Koin scope on every call, passing the
 * optional qualifier and parameters through. The result is returned as Any, so callers cast it.
 * The opt-in covers the internal getKoinScope call.
 */
@file:OptIn(KoinInternalApi::class)

package com.evdanor.itb.business.ui.recipe

import android.content.ComponentCallbacks
import com.evdanor.itb.common.base.MessageHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CommonBaseProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : ()-> Any {

    override fun invoke(): Any {
        return callbacks.getKoinScope().get<Any>(MessageHelper::class, qualifier, parameters)
    }
}
