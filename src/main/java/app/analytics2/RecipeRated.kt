/*
 * Analytics event for rating a recipe, holding id, name and integer rating plus a type fixed at
 * construction; all four enter equals and hashCode.
 */
package app.analytics2

class RecipeRated(
    val id: String,
    val recipeName: String,
    val rating: Int
) : AnalyticsEvent() {
    /**
     * Fixed for every instance, so only id, recipeName and rating can tell two events apart.
     */
    val type: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecipeRated) return false

        if (id != other.id) return false
        if (recipeName != other.recipeName) return false
        if (type != other.type) return false
        if (rating != other.rating) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + recipeName.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + rating.hashCode()
        return result
    }

    override fun toString(): String {
        return "RecipeRated(id=$id, recipeName=$recipeName, type=$type, rating=$rating)"
    }
}
