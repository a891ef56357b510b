package com.quabetro.search.createfood

import org.koin.android.ext.android.get

class CreateFoodFragmentSupplier(
    val fragment: CreateFoodFragment,
    private val kind: Int
) : Function0<Any> {

    /**
     * Kind 0 resolves CreateFoodMarker from the fragment's Koin scope. Every other kind
     * returns the fragment itself.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.get<CreateFoodMarker>()
            else -> fragment
        }
    }
}
