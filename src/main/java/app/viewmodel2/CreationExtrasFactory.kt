package app.viewmodel2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import sh.a_2
import kotlin.reflect.KClass

class CreationExtrasFactory(val extras: CreationExtras) : a_2(ArrayList()) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> a(clazz: KClass<*>): T {
        // A SavedStateHandle is built from the creation extras; everything else goes to the parent lookup
        return when (clazz) {
            // createSavedStateHandle throws if the extras lack the saved-state registry owner or
            // view model store owner keys.
            SavedStateHandle::class -> extras.createSavedStateHandle()
            else -> super.a<T>(clazz)
        } as T
    }
}
