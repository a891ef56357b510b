/*
 * Builds a Gson-serializable food request from a stored Food entity. The companion factory copies
 * the entity's nutrition, serving and points fields one to one and substitutes defaults where the
 * request needs non-null values. It also attaches an update key, the HMAC of the partner id under
 * a fixed passphrase, so a given partner id yields the same key each time.
 */
package com.evdanor.itb.common.entities

import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.enums.FoodSource
import com.evdanor.itb.common.db.enums.FoodType
import com.google.gson.annotations.SerializedName
import java.util.Formatter
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The partnerid and brand_name names given by SerializedName are used when Gson reads or writes
 * those two fields; the other fields keep their property names.
 */
data class FoodV2Request(
    val name: String,
    @field:SerializedName("partnerid")
    val partnerId: String?,
    @field:SerializedName("brand_name")
    val brandName: String?,
    val calories: Double?,
    val protein: Double?,
    val totalFat: Double?,
    val carbs: Double?,
    val fiber: Double?,
    val sugar: Double?,
    val satFat: Double?,
    val cholesterol: Double?,
    val sodium: Double?,
    val servingSize: String,
    val servingQuantity: Double,
    val servingWeightGrams: Double?,
    val classicPoints: Double?,
    val plusPoints: Double?,
    val smartPoints: Double?,
    val flexPoints: Double?,
    val foodType: FoodType?,
    val sourceType: FoodSource,
    val filling: Boolean,
    val isVerified: Boolean,
    val isZero: Boolean,
    val logo: String?,
    val wellness: List<String>?,
    val categoryName: String?,
    var updateKey: String = "",
) {
    companion object {
        fun createFoodV2Request(food: Food): FoodV2Request {
            // A null partner id is hashed as empty text, so every food without a partner id gets
            // one shared key.
            val updateKey = mac(food.partnerId ?: "")
            // Name and serving size fall back to empty strings and a missing source type falls
            // back to TRASH, because those request fields are non-null.
            return FoodV2Request(
                name = food.name ?: "",
                partnerId = food.partnerId,
                brandName = food.brandName,
                calories = food.calories,
                protein = food.protein,
                totalFat = food.totalFat,
                carbs = food.carbs,
                fiber = food.fiber,
                sugar = food.sugar,
                satFat = food.satFat,
                cholesterol = food.cholesterol,
                sodium = food.sodium,
                servingSize = food.servingSize ?: "",
                servingQuantity = food.servingQuantity,
                servingWeightGrams = food.servingWeightGrams,
                classicPoints = food.classicPoints,
                plusPoints = food.plusPoints,
                smartPoints = food.smartPoints,
                flexPoints = food.flexPoints,
                foodType = food.foodType,
                sourceType = food.sourceType ?: FoodSource.TRASH,
                filling = food.filling,
                isVerified = food.isVerified,
                isZero = food.isZero,
                logo = food.logo,
                wellness = food.wellness,
                categoryName = food.categoryName,
                updateKey = updateKey,
            )
        }

        // HMAC-SHA256 of the text, as a lowercase hex string
        private fun mac(text: String, passphrase: String = "<HMAC_PASSPHRASE>"): String {
            // The passphrase and the text are both turned into bytes with the platform default
            // charset, so the same key needs the same charset on each machine.
            val keySpec = SecretKeySpec(passphrase.toByteArray(), "HmacSHA256")
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(keySpec)
            val digest = mac.doFinal(text.toByteArray())
            val formatter = Formatter()
            for (b in digest) {
                // Formatter treats a negative byte as unsigned, so -1 becomes ff and 10 becomes
                // 0a, and the 32-byte digest gives 64 hex characters.
                formatter.format("%02x", b)
            }
            return formatter.toString()
        }
    }
}
