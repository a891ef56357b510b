/*
 * Maps FoodType to and from a JSON integer, using DbConverters.getFoodTypeValue when writing and
 * DbConverters.toFoodType when reading.
 */
package app.adapters;

import java.lang.reflect.Type;

import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.enums.FoodType;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class PlanTypeAdapter implements JsonDeserializer, JsonSerializer {

    public JsonElement serialize(Object object, Type type,
                 JsonSerializationContext inv) {
        FoodType state = (FoodType) object;
        // A null food type reaches getFoodTypeValue unchanged; no fallback is chosen in this
        // method.
        return new JsonPrimitive(Integer.valueOf(DbConverters.getFoodTypeValue(state)));
    }

    public Object deserialize(JsonElement km, Type type, JsonDeserializationContext inv) {
        // CUSTOM is returned for a null element, or when getAsInt throws one of the two caught
        // exceptions.
        FoodType result = FoodType.CUSTOM;
        if (km != null) {
            try {
                result = DbConverters.toFoodType(km.getAsInt());
            } catch (NumberFormatException | UnsupportedOperationException ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

}
