/*
 * Holds a branded or restaurant food on top of Food, with Gson names mapping the lowercase JSON
 * keys. Instances sort by name and compare equal by id, and the factory makes blank placeholders
 * for filters.
 */
package com.evdanor.itb.common.entities

import com.evdanor.itb.common.db.entities.Food
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime
import java.util.UUID

class BrandFood : Food(), Comparable<BrandFood> {
    var level: String? = null
    var created: DateTime? = null
    var updated: DateTime? = null
    @SerializedName("restaurantid")
    var restaurantId: String? = null
    @SerializedName("brandid")
    var brandId: String? = null
    @JvmField
    @SerializedName("parentid")
    var parentId: String? = null
    @SerializedName("servingspercontainer")
    var servingsPerContainer: String? = null
    /**
     * Gson skips transient fields, so minFilter and maxFilter are never read from or written to
     * JSON.
     */
    @Transient
    @JvmField
    var minFilter: Int = 0
    @Transient
    @JvmField
    var maxFilter: Int = 0

    /**
     * Both names must be non-null, or the !! throws a NullPointerException during sorting.
     */
    override fun compareTo(other: BrandFood): Int {
        return name!!.compareTo(other.name!!)
    }

    override fun equals(other: Any?): Boolean {
        if (other != null && other !is BrandFood) {
            return false
        }
        return id == (other as BrandFood?)?.id
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    companion object {
        @JvmStatic
        fun createBrandFoodForFilter(): BrandFood {
            // A random UUID gives each placeholder its own id, so no two of them are ever equal
            // under equals.
            val brandFood = BrandFood()
            brandFood.id = UUID.randomUUID().toString()
            return brandFood
        }
    }
}
