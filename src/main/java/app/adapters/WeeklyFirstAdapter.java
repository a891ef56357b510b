/*
 * Converts ExtraAllowanceType to a JSON integer with getValue and back with
 * DbConverters.toExtraAllowanceType. It uses USE_WEEKLY_FIRST whenever the value is null or cannot
 * be read.
 */
package app.adapters;

import java.lang.reflect.Type;

import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.enums.ExtraAllowanceType;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class WeeklyFirstAdapter implements JsonDeserializer, JsonSerializer {

    @Override
    public JsonElement serialize(Object object, Type type, JsonSerializationContext inv) {
        ExtraAllowanceType state = (ExtraAllowanceType) object;
        // A null type is written as USE_WEEKLY_FIRST's value, so the two are identical in JSON.
        return new JsonPrimitive(
                Integer.valueOf(state == null ? ExtraAllowanceType.USE_WEEKLY_FIRST.getValue() : state.getValue())
        );
    }

    @Override
    public Object deserialize(JsonElement km, Type type, JsonDeserializationContext inv) {

        ExtraAllowanceType result = ExtraAllowanceType.USE_WEEKLY_FIRST;     //default
        // The null check sits inside the try; a NumberFormatException or
        // UnsupportedOperationException from getAsInt is printed and leaves the default in place.
        try {
            if (km != null) {
                result = DbConverters.toExtraAllowanceType(km.getAsInt());
            }

        } catch (NumberFormatException | UnsupportedOperationException  ex) {
            ex.printStackTrace();

        }
        return result;
    }

}
