/*
 * Adapts a RepositoryCallback to Guava's Function by calling it and casting the result to a
 * nullable Recipe; any other result type throws ClassCastException.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.db.entities.Recipe
import com.google.common.base.Function

class RecipeFunctionAdapter(
    private val mapper: RepositoryCallback
) : Function<Any?, Recipe?> {
    override fun apply(p1: Any?): Recipe? {
        return mapper(p1) as Recipe?
    }
}
