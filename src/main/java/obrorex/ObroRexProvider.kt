/*
 * Supplies a value by mode. Mode 0 casts the source to ObroRexFragment; any other mode gets
 * AnalyticsDispatcher from the global Koin container and ignores the source.
 */
package obrorex

import app.analytics2.AnalyticsDispatcher
import com.quabetro.spoonacular.hub.ObroRexFragment
import org.koin.core.context.GlobalContext

internal class ObroRexProvider(
    val source: Any,
    private val mode: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (mode) {
            0 -> return source as ObroRexFragment
            else -> return GlobalContext.get().get(AnalyticsDispatcher::class, null, null)
        }
    }
}
