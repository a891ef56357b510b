package app.di

import android.app.Application
import android.content.Context
import koin.parameter.ParametersHolder
import koin.scope.DefinitionScope

class SingleDefinition(private val context: Context, private val kind: Int) :
    (DefinitionScope, ParametersHolder) -> Any? {
    override fun invoke(p1: DefinitionScope, p2: ParametersHolder): Any? {
        return when (kind) {
            // Kind 0 requires an Application context, or the cast throws ClassCastException.
            0 -> context as Application
            else -> context
        }
    }

}
