package com.evdanor.itb.business.ui.community

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.evdanor.itb.business.viewmodel.GroupDetailViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Gets GroupDetailViewModel from the owner's ViewModelStore, so calls with the same living owner
 * return the same instance.
 */
class GroupDetailViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        return owner.getViewModel(
            GroupDetailViewModel::class,
            qualifier,
            parameters
        )
    }
}
