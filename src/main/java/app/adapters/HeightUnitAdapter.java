/*
 * Maps HeightUnit to and from a JSON integer through DbConverters, using getHeightUnitValue for
 * output and toHeightUnit for input.
 */
package app.adapters;

import java.lang.reflect.Type;

import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.enums.HeightUnit;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class HeightUnitAdapter implements JsonDeserializer, JsonSerializer {

    public JsonElement serialize(Object object, Type type, JsonSerializationContext inv) {
        HeightUnit state = (HeightUnit) object;
        // The unit goes to getHeightUnitValue as it is, null included; this method supplies no
        // default.
        return new JsonPrimitive(Integer.valueOf(DbConverters.getHeightUnitValue(state)));
    }

    public Object deserialize(JsonElement km, Type type, JsonDeserializationContext inv) {
        // FEET_AND_INCHES is the fallback for a null element or an int read that throws, after the
        // stack trace is printed.
        HeightUnit result = HeightUnit.FEET_AND_INCHES;
        if (km != null) {
            try {
                result = DbConverters.toHeightUnit(km.getAsInt());
            } catch (NumberFormatException | UnsupportedOperationException ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

}
