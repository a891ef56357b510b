/*
 * Carries a user id and the foods to save. Equality and hash use only those two fields, with a
 * constant true mixed into the hash and printed as isSynced.
 */
package app.callbacks4

import com.evdanor.itb.common.db.entities.Food

class FoodSyncRequest(userId: String, foods: List<Food>) {

  val foods = foods

  val userId = userId

  override fun hashCode(): Int {

    return true.hashCode() + (foods.hashCode() * 31 + userId.hashCode()) * 31
  }

  override fun equals(other: Any?): Boolean {

    if (this === other) return true

    if (other !is FoodSyncRequest) return false

    if (!this.foods.equals(other.foods)) return false

    return userId == other.userId
  }

  override fun toString(): String {

    return """Request(foods=$foods, userId=$userId, isSynced=true)"""
  }
}
