/*
 * Index 0 or 1 casts the stored function to FoodNameMatcher and applies it to the item as a
 * String; any other index casts it to ItemFilter on the raw item, and a non-Boolean result throws.
 */
package com.evdanor.itb.business.repository

import java.util.function.Predicate

/**
 * Adapts Kotlin functions to the Java [Predicate] interface.
 */
class PredicateAdapter(val function: Function1<*, *>, val index: Int) : Predicate<Any?> {
    override fun test(t: Any?): Boolean = when(index) {
        0 -> (function as FoodNameMatcher)(t as String) as Boolean
        1 -> (function as FoodNameMatcher)(t as String) as Boolean
        2 -> (function as ItemFilter)(t) as Boolean
        else -> (function as ItemFilter)(t) as Boolean
    }
}
