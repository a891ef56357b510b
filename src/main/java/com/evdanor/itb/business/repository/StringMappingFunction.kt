/*
 * Adapts a Kotlin one-argument function to java.util.function.Function with a String result; both
 * type values produce the same result.
 */
package com.evdanor.itb.business.repository

class StringMappingFunction(
    @JvmField
    val function: Function1<Any?, Any?>,
    @JvmField
    val type: Int
) : java.util.function.Function<Any?, String?> {
    public override fun apply(t: Any?): String? {
        return when (type) {
            0 -> {
                // A non-null result that is not a String throws ClassCastException.
                function.invoke(t) as String?
            }
            else -> {
                function.invoke(t) as String?
            }
        }
    }
}
