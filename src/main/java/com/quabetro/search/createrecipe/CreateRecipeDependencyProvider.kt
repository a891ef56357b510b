package com.quabetro.search.createrecipe

import org.koin.android.ext.android.get

/** The create screen's lazy lookups: type 0 is the search listener Koin gives; any other type is the fragment. */
class CreateRecipeDependencyProvider(
    @JvmField val fragment: CreateRecipeFragment,
    private val type: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (type) {
        0 -> fragment.get<CreateRecipeMarker>()
        else -> fragment
    }
}
