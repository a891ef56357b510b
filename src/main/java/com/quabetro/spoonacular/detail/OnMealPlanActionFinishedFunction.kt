/*
 * Wraps a bound reference to onMealPlanActionFinished as a no-argument function; invoking it casts
 * the stored receiver to the fragment and calls that method.
 */
package com.quabetro.spoonacular.detail

import kotlin.jvm.internal.FunctionReferenceImpl

class OnMealPlanActionFinishedFunction(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, SpoonacularDetailFragment::class.java, "onMealPlanActionFinished", "onMealPlanActionFinished()V", 0),
    Function0<Any?> {
    override fun invoke(): Any? {
        return (this.receiver as SpoonacularDetailFragment).onMealPlanActionFinished()
    }
}
