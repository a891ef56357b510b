/*
 * Looks up the UserProvider in the given component's Koin scope on each call, passing the optional
 * qualifier and parameters through. The result is typed Any, so callers must cast it. The
 * file-level opt-in is needed for getKoinScope.
 */
@file:OptIn(KoinInternalApi::class)

package com.evdanor.itb.business.ui.recipe

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import user.UserProvider as UserSession

class InjectedDependencyFactory(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {

    override fun invoke(): Any {
        val scope = callbacks.getKoinScope()
        return scope.get<Any>(UserSession::class, qualifier, parameters)
    }
}
