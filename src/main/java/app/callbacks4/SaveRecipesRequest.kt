/*
 * Holds recipes of any element type to save, together with the user id and an override flag.
 */
package app.callbacks4

import java.util.ArrayList

data class SaveRecipesRequest(
    val recipes: ArrayList<*>,
    val userId: String,
    val override: Boolean,
) {
    override fun toString(): String = "Request(recipes=$recipes, userId=$userId, override=$override)"
}
