/*
 * Describes the kind of food a search is scoped to. Each kind carries a type key, an id and a
 * display label. Restaurant supplies its own id and name, while Beer and Snack share the fixed id
 * "-1".
 */
package com.evdanor.itb.business.ui.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class BrandFoodType(val type: String, open val id: String) : Parcelable {
    abstract fun getLabel(): String

    @Parcelize
    data class Restaurant(
        override val id: String,
        val name: String
    ) : BrandFoodType("restaurant", id) {
        override fun getLabel() = "Restaurant"
    }

    @Parcelize
    data object Beer : BrandFoodType("beer", "-1") {
        override fun getLabel() = "Beers"
    }

    @Parcelize
    data object Snack : BrandFoodType("snack", "-1") {
        override fun getLabel() = "Snacks"
    }
}
