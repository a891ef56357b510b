/*
 * Attaches a suppressed exception to a cause through a reflected Throwable.addSuppressed method.
 * The method is looked up once when the nested holder is first used.
 */
package app.throwables

import java.lang.reflect.Method

open class SuppressionHelper() {
    /**
     * The marker argument is not used.
     */
    constructor(marker: Int) : this()

    open fun addSuppressed(
        cause: Throwable,
        exception: Throwable) {
        val method = SuppressedMethodHolder.addSuppressedMethod
        // When no such method was found, the call is skipped and nothing is attached.
        method?.invoke(cause, exception)
    }

    object SuppressedMethodHolder {
        @JvmField
        val addSuppressedMethod: Method?

        init {
            val arrayOfMethod = Throwable::class.java.methods
            var found: Method? = null
            for (method in arrayOfMethod) {
                // The method must be named addSuppressed and take exactly one parameter of type
                // Throwable.
                if (method.name == "addSuppressed" &&
                    method.parameterTypes.singleOrNull() == Throwable::class.java
                ) {
                    found = method
                    break
                }
            }
            // Stays null when no matching method exists.
            addSuppressedMethod = found
            // getSuppressed is looked up as well, but the result is not kept
            for (method in arrayOfMethod) {
                if (method.name == "getSuppressed") break
            }
        }
    }
}
