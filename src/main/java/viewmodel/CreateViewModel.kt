package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** The screens' view model from Koin, kept in [store]: Koin's own look-up under the name the dispatchers call. */
@OptIn(KoinInternalApi::class)
fun <T : ViewModel> createViewModel(viewModelClass: KClass<T>, store: ViewModelStore, extras: CreationExtras, scope: Scope): T =
    resolveViewModel(viewModelClass, store, null, extras, null, scope, null)
