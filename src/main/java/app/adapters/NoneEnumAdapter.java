/*
 * Converts SecondaryMetric to a JSON integer with getValue and back with
 * DbConverters.toSecondaryMetric, defaulting to NONE on both sides.
 */
package app.adapters;

import java.lang.reflect.Type;

import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.enums.SecondaryMetric;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class NoneEnumAdapter implements JsonDeserializer, JsonSerializer {

    public JsonElement serialize(Object object, Type type, JsonSerializationContext inv) {
        SecondaryMetric state = (SecondaryMetric) object;
        // A null metric is written as NONE's value, so null and NONE produce the same JSON number.
        return new JsonPrimitive(Integer.valueOf(state == null ?
                SecondaryMetric.NONE.getValue() : state.getValue()));
    }

    public Object deserialize(JsonElement km, Type type, JsonDeserializationContext inv) {
        // NONE remains the result for a null element, or when getAsInt throws
        // NumberFormatException or UnsupportedOperationException.
        SecondaryMetric result = SecondaryMetric.NONE;
        if (km != null) {
            try {
                result = DbConverters.toSecondaryMetric(km.getAsInt());
            } catch (NumberFormatException | UnsupportedOperationException ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

}
