/*
 * Adapts a Kotlin lambda to Java's Predicate, delegating each test to it.
 */
package com.evdanor.itb.business.viewmodel

import java.util.function.Predicate

class FunctionPredicate(
    private val delegate: (Any?) -> Boolean
) : Predicate<Any?> {
    override fun test(t: Any?): Boolean {
        return delegate(t)
    }
}
