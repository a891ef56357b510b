/*
 * Serializes WeekStartDay as its dayValue integer and parses integers back with
 * DbConverters.toWeekDay, with SUNDAY as the fallback on both sides.
 */
package app.adapters;

import java.lang.reflect.Type;

import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.enums.WeekStartDay;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class DayOfWeekAdapter implements JsonDeserializer, JsonSerializer {

    public JsonElement serialize(Object object, Type type, JsonSerializationContext inv) {
        WeekStartDay d = (WeekStartDay) object;
        // Null is written as SUNDAY's dayValue, so a null field and SUNDAY produce identical JSON.
        return new JsonPrimitive(Integer.valueOf(
                d == null ? WeekStartDay.SUNDAY.dayValue() : d.dayValue()
        ));
    }

    public Object deserialize(JsonElement km, Type type, JsonDeserializationContext inv) {
        // SUNDAY stays when the element is null or getAsInt throws one of the two caught
        // exceptions, whose stack trace is printed.
        WeekStartDay d = WeekStartDay.SUNDAY;
        if (km != null) {
            try {
                d = DbConverters.toWeekDay(km.getAsInt());
            } catch (NumberFormatException | UnsupportedOperationException ex) {
                ex.printStackTrace();
            }
        }
        return d;
    }

}
