package com.quabetro.spoonacular.hub.viewmodels

/**
 * Predicate class for combining boolean conditions with negation and AND logic.
 */
class NegatedAndPredicate {
    suspend operator fun invoke(a: Boolean, b: Boolean): Boolean {
        // True only when a is false and b is true.
        return !a && b
    }
}
