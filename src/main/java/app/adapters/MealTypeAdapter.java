/*
 * Reads and writes DiaryEntryType as a JSON integer, leaving the mapping to
 * DbConverters.getMealTypeValue and DbConverters.toMealType.
 */
package app.adapters;

import java.lang.reflect.Type;

import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.enums.DiaryEntryType;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class MealTypeAdapter implements JsonDeserializer, JsonSerializer {

    public JsonElement serialize(Object object, Type type, JsonSerializationContext inv) {
        DiaryEntryType d = (DiaryEntryType) object;
        // Null is passed to getMealTypeValue unchanged rather than replaced with a default here.
        return new JsonPrimitive(Integer.valueOf(
                DbConverters.getMealTypeValue(d)
        ));
    }

    public Object deserialize(JsonElement km, Type type, JsonDeserializationContext inv) {
        // BREAKFAST is returned when the element is null or getAsInt throws one of the caught
        // exceptions, which are printed and not rethrown.
        DiaryEntryType d = DiaryEntryType.BREAKFAST;
        if (km != null) {
            try {
                d = DbConverters.toMealType(km.getAsInt());
            } catch (NumberFormatException | UnsupportedOperationException ex) {
                ex.printStackTrace();
            }
        }
        return d;
    }

}
