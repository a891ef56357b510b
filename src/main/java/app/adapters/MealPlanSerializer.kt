/*
 * Builds the JSON body for creating or editing a remote meal plan from a MealPlanRequest. The
 * request id picks the mode: an "edit" prefix carries the remote id, a "create" prefix sends an
 * empty meal_plan_id, and any other id throws. Plan fields go into a "params" object and tags into
 * an array. The four item lists go into a "meals" object, each converted by the Gson of the
 * TreeAdapter that context.target is cast to. A null request yields an empty object.
 */
package app.adapters

import api2.MealPlanRequest
import com.evdanor.itb.common.billing.BillingMultiHandler
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import jsontree.TreeAdapter
import java.lang.reflect.Type

class MealPlanSerializer : JsonSerializer<MealPlanRequest?> {
    override fun serialize(
        src: MealPlanRequest?,
        typeOfSrc: Type?,
        context: BillingMultiHandler
    ): JsonElement {
        val root = JsonObject()
        // A null source returns the empty root without throwing.
        if (src != null) {
            val mealPlanInfo = src.details
            val title = mealPlanInfo.title
            // Null tags still produce a "tags" key, holding an empty array.
            val tags = mealPlanInfo.tags ?: emptyList()
            val params = JsonObject()
            val id = src.id

            // Null or blank ids throw, so callers must always supply a prefixed id.
            if (id.isNullOrBlank()) {
                throw IllegalArgumentException("empty id when creating or editing a remote meal plan")
            }

            if (id.startsWith("edit")) {
                // Example: "edit42" sends meal_plan_id "42", while any id starting with "create"
                // sends "".
                val remoteId = id.removePrefix("edit")
                root.addProperty("meal_plan_id", remoteId)
            } else if (id.startsWith("create")) {
                root.addProperty("meal_plan_id", "")
            } else {
                throw IllegalArgumentException("$id is not a valid editable mealplan id")
            }

            val servings = mealPlanInfo.servings
            // Servings is written as an explicit JSON null when absent, so the key is always
            // present.
            if (servings != null) {
                params.add("servings", JsonPrimitive(servings))
            } else {
                params.add("servings", JsonNull.INSTANCE)
            }

            params.addProperty("title", title)
            params.addProperty("description", mealPlanInfo.description)

            // A null image omits the key entirely; a blank image is written as "image": null,
            // because takeIf yields null and addProperty stores a null string as JSON null.
            mealPlanInfo.image?.run {
                params.addProperty("image", this.takeIf { it.isNotBlank() })
            }

            // The plan is sent as the enum ordinal, so reordering the type's constants changes the
            // value sent.
            params.add("plan", JsonPrimitive(mealPlanInfo.type.ordinal))

            params.add("public", JsonPrimitive(true))

            val tagsObj = JsonArray()
            for (t in tags) {
                // Null tags become JSON null entries, so every tag keeps its position.
                tagsObj.add(t?.let { JsonPrimitive(it) } ?: JsonNull.INSTANCE)
            }

            val meals = JsonObject()
            val packages = src.lists

            // One TypeToken is reused for all four lists.
            val poketlonType = object : TypeToken<ArrayList<Item?>?>() {}.type
            // context.target must be a TreeAdapter; any other target throws ClassCastException
            // before the meals are written.
            meals.add("foods", (context.target as TreeAdapter).gson.toJsonTree(packages.b, poketlonType))
            meals.add("recipes", (context.target as TreeAdapter).gson.toJsonTree(packages.c_2, poketlonType))
            meals.add("custom_foods", (context.target as TreeAdapter).gson.toJsonTree(packages.d, poketlonType))
            meals.add("custom_recipes", (context.target as TreeAdapter).gson.toJsonTree(packages.e, poketlonType))
            root.add("meals", meals)

            root.add("tags", tagsObj)
            root.add("params", params)
        }
        return root
    }
}
