/*
 * Builds a FoodStoreViewModel through Koin in the view model store of whichever owner the owner
 * function returns. Every caller using the same owner therefore gets the same instance. Creation
 * uses the fragment's Koin scope together with the given qualifier and parameters.
 */
@file:OptIn(KoinInternalApi::class)

package com.evdanor.itb.business.ui.recipe

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.evdanor.itb.business.ui.tracker.FoodStoreViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

public class FoodStoreViewModelProvider(
    private val sharedViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> FoodStoreViewModel {

    // Falls back to the fragment's default creation extras when no producer is given
    public override operator fun invoke(): FoodStoreViewModel {
        // The null argument is the key, so the store's default key for the class decides which
        // instance is shared. The owner is resolved anew on each call.
        return resolveViewModel(FoodStoreViewModel::class, owner().viewModelStore,
            null, extrasProducer?.invoke() ?: sharedViewModel.defaultViewModelCreationExtras, qualifier, sharedViewModel.getKoinScope(), parameters)
    }
}
