/*
 * Invoke builds five empty read-only lists, one per result kind named by its variables, then
 * returns.
 */
package com.evdanor.itb.business.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class DefaultSearchResults {
    suspend operator fun invoke(
        collector: FlowCollector<*>,
    ) {
        val pairs = listOf<Any>()
        val zeroBites = listOf<Any>()
        val favorites = listOf<Any>()
        val mine = listOf<Any>()
        val recipes = listOf<Any>()
    }
}
