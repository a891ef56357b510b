/*
 * Gets a view model from the given store, creating it through a Koin factory bound to the given
 * scope when the store has none.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.reflect.KClass

import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

import org.koin.core.scope.Scope

fun <T : ViewModel> createViewModel(
    vmClass: KClass<T>,
    viewModelStore: ViewModelStore,
    extras: CreationExtras,
    scope: Scope
): T {
    val factory = KoinViewModelFactory(vmClass, scope)
    val provider = ViewModelProvider.create(viewModelStore, factory, extras)
    // The store is checked first, so repeated calls with the same class and store return the same
    // instance and do not reach the factory again.
    return provider[vmClass]
}
