package app.viewmodel2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import kotlin.reflect.KClass

class CreationExtrasFactory(val extras: CreationExtras) : ParametersHolder(ArrayList()) {
    @Suppress("UNCHECKED_CAST")
    override fun <T> getOrNull(clazz: KClass<*>): T? {
        // A SavedStateHandle is built from the creation extras; everything else goes to the parent lookup
        return when (clazz) {
            // createSavedStateHandle throws if the extras lack the saved-state registry owner or
            // view model store owner keys.
            SavedStateHandle::class -> extras.createSavedStateHandle()
            else -> super.getOrNull<T>(clazz)
        } as T
    }
}
