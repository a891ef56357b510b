/*
 * Maps FoodSource to and from a JSON integer for Gson, using DbConverters.getFoodSourceValue when
 * writing and DbConverters.toFoodSource when reading.
 */
package app.adapters;

import java.lang.reflect.Type;

import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.enums.FoodSource;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class CustomEnumAdapter implements JsonDeserializer, JsonSerializer {

    public JsonElement serialize(Object object, Type type,
                 JsonSerializationContext inv) {
        // An object that is not a FoodSource fails this cast with ClassCastException; null passes
        // through to getFoodSourceValue.
        FoodSource state = (FoodSource) object;
        return new JsonPrimitive(Integer.valueOf(DbConverters.getFoodSourceValue(state)));
    }

    public Object deserialize(JsonElement km, Type type, JsonDeserializationContext inv) {
        // CUSTOM is the result for a null element, or when getAsInt throws NumberFormatException
        // or UnsupportedOperationException, which is printed and swallowed.
        FoodSource result = FoodSource.CUSTOM;
        if (km != null) {
            try {
                result = DbConverters.toFoodSource(km.getAsInt());
            } catch (NumberFormatException | UnsupportedOperationException ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

}
