/*
 * Serializes WeightUnit as its getWeightUnit integer and parses integers with
 * DbConverters.toWeightUnit, with POUNDS as the fallback in both directions.
 */
package app.adapters;

import java.lang.reflect.Type;

import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.enums.WeightUnit;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class WeightUnitAdapter implements JsonDeserializer, JsonSerializer {

    public JsonElement serialize(Object object, Type type, JsonSerializationContext inv) {
        WeightUnit u = (WeightUnit) object;
        // Null is written as POUNDS's number, so the JSON for a null unit matches that for POUNDS.
        return new JsonPrimitive(Integer.valueOf(
                u == null ? WeightUnit.POUNDS.getWeightUnit() : u.getWeightUnit()
        ));
    }

    public Object deserialize(JsonElement km, Type type, JsonDeserializationContext inv) {
        // POUNDS is kept when the element is null or getAsInt throws one of the two caught
        // exceptions, which are only printed.
        WeightUnit u = WeightUnit.POUNDS;
        if (km != null) {
            try {
                u = DbConverters.toWeightUnit(km.getAsInt());
            } catch (NumberFormatException | UnsupportedOperationException ex) {
                ex.printStackTrace();
            }
        }
        return u;
    }

}
