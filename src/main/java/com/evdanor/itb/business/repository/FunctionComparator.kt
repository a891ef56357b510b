/*
 * Adapts a dispatcher that returns a Number into a Comparator, truncating the result to Int.
 */
package com.evdanor.itb.business.repository

import app.lambdas.DefinitionDispatcher

class FunctionComparator(val function : DefinitionDispatcher) : Comparator<Any?> {
    override fun compare(p1: Any?, p2: Any?): Int {
        return (this.function.invoke(p1, p2) as Number).toInt()
    }
}
