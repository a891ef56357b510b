/*
 * Converts ActivityAllowance values to and from their integer JSON form for Gson. Writing uses the
 * enum's getActivityAllowance number, and reading passes the number to
 * DbConverters.toActivityAllowance. Both directions fall back to NOT_USED: a null value is written
 * as NOT_USED's number. A null element, or one whose getAsInt throws NumberFormatException or
 * UnsupportedOperationException, reads as NOT_USED after its stack trace is printed.
 */
package app.adapters;

import java.lang.reflect.Type;

import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.enums.ActivityAllowance;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class ActivityAllowanceAdapter implements JsonDeserializer, JsonSerializer {
    public Object deserialize(JsonElement km, Type type, JsonDeserializationContext inv) {
        ActivityAllowance result;
        if (km == null) {
            result = ActivityAllowance.NOT_USED;
        } else {
            try {
                result = DbConverters.toActivityAllowance(km.getAsInt());
            } catch (NumberFormatException | UnsupportedOperationException ex) {
                ex.printStackTrace();
                result = ActivityAllowance.NOT_USED;
            }
        }

        return result;
    }

    public JsonElement serialize(Object object, Type type, JsonSerializationContext inv) {
        ActivityAllowance state = (ActivityAllowance) object;
        // Boxing to Integer selects the JsonPrimitive Number constructor, so the output is a bare
        // JSON number rather than a quoted string.
        return new JsonPrimitive(Integer.valueOf(state == null ?
                ActivityAllowance.NOT_USED.getActivityAllowance() : state.getActivityAllowance()));
    }
}
