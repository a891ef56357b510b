/*
 * Supplies a recipe path by returning the stored URL string unchanged.
 */
package com.quabetro.search.createrecipe

data class UrlSource(val url: String) : RecipePathProvider {
    override fun getPath(): String = url
}
