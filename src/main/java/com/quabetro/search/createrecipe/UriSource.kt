/*
 * Supplies a recipe path by rendering the Android Uri as its string form.
 */
package com.quabetro.search.createrecipe

import android.net.Uri

data class UriSource(val uri: Uri) : RecipePathProvider {
    override fun getPath(): String = uri.toString()
}
