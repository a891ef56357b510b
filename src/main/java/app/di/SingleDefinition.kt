/*
 * Serves as a Koin definition function that ignores scope and parameters and returns the held
 * context.
 */
package app.di

import android.app.Application
import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SingleDefinition(private val context: Context, private val kind: Int) :
    (Scope, ParametersHolder) -> Any? {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        return when (kind) {
            // Kind 0 requires an Application context, otherwise ClassCastException.
            0 -> context as Application
            else -> context
        }
    }

}
