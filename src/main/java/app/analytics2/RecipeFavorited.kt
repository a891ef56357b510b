/*
 * Analytics event for favoriting a recipe, holding its id, name and method plus a recipe type that
 * is the same on every instance. Equality and hash use all four fields.
 */
package app.analytics2

class RecipeFavorited(
    val id: String,
    val recipeName: String,
    val method: String
) : AnalyticsEvent() {
    /**
     * Same constant for every instance, so it never makes two instances unequal; it still enters
     * the hash.
     */
    val recipeType: String = "Custom"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecipeFavorited) return false

        if (id != other.id) return false
        if (recipeName != other.recipeName) return false
        if (method != other.method) return false
        if (recipeType != other.recipeType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + recipeName.hashCode()
        result = 31 * result + method.hashCode()
        result = 31 * result + recipeType.hashCode()
        return result
    }

    override fun toString(): String {
        return "RecipeFavorited(id=$id, recipeName=$recipeName, method=$method, recipeType=$recipeType)"
    }
}
