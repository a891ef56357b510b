package com.evdanor.itb.business.ui.search

import com.evdanor.itb.common.db.entities.Food

internal class ItemAccessLambda(private val items: List<Food>) : (Int) -> Any? {
    /**
     * Indexing still throws for an out-of-range index before null is returned.
     */
    override fun invoke(p0: Int): Any? {
        // Items have no content type, so every index maps to null.
        items[p0]
        return null
    }
}
