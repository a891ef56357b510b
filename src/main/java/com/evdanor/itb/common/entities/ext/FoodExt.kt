/*
 * Builds a sample Food whose id and name can be chosen, while its serving and amount fields are
 * fixed.
 */
package com.evdanor.itb.common.entities.ext

import com.evdanor.itb.common.db.entities.Food
import java.util.UUID

/**
 * Without an id argument, each call gets a new random UUID string as its id.
 */
fun Food.Companion.testItem(id: String = UUID.randomUUID().toString(), name: String = "HEY I'm test food"): Food {
    return Food().apply {
        this.id = id
        this.name = name
        this.servingQuantity = 2.0
        this.servingSize = "GRAMS"
        this.amount = 2.0
        this.amountServingSize = "GRAMS"
    }
}
