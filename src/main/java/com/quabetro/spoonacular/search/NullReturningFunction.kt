package com.quabetro.spoonacular.search

/** Default contentType function that returns null for every item. */
internal class NullReturningFunction : Function1<Any?, Nothing?> {
    /**
     * Holds no state, so the single shared INSTANCE serves every caller.
     */
    override fun invoke(item: Any?): Nothing? = null

    companion object {
        @JvmField
        val INSTANCE = NullReturningFunction()
    }
}
