/*
 * Turns a per-recipe content-type function into an index lookup over items; a bad index throws.
 */
package com.evdanor.itb.business.ui.search

import com.evdanor.itb.common.db.entities.Recipe

class ContentTypeMapper(
    private val contentType: (Recipe) -> Any?,
    private val items: List<Recipe>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
