/*
 * Resolves a GroupDetailViewModel through the owner's ViewModelStore, taking its definitions from
 * Koin's global root scope. The opt-in is required because resolveViewModel and scopeRegistry are
 * internal Koin API.
 */
@file:OptIn(KoinInternalApi::class)

package com.evdanor.itb.business.ui.community

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.evdanor.itb.business.viewmodel.GroupDetailViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class GroupDetailViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // GlobalContext.get() needs Koin to be started before this runs. A null key and empty
        // extras leave both to their defaults.
        return resolveViewModel(
            GroupDetailViewModel::class,
            owner.viewModelStore, null, CreationExtras.Empty,
            qualifier, GlobalContext.get().scopeRegistry.rootScope,
            parameters
        )
    }
}
