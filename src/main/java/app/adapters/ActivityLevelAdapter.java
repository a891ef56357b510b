/*
 * Reads and writes ActivityLevel as a JSON integer for Gson, with both mappings left to
 * DbConverters: getActivityLevelValue when writing and toActivityLevel when reading.
 */
package app.adapters;

import java.lang.reflect.Type;

import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.enums.ActivityLevel;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class ActivityLevelAdapter implements JsonDeserializer, JsonSerializer {

    public JsonElement serialize(Object object, Type type, JsonSerializationContext inv) {
        ActivityLevel state = (ActivityLevel) object;
        // A null level is handed to getActivityLevelValue unchanged; this method applies no
        // default.
        return new JsonPrimitive(Integer.valueOf(DbConverters.getActivityLevelValue(state)));
    }

    public Object deserialize(JsonElement km, Type type, JsonDeserializationContext inv) {
        // SEDENTARY is kept when the element is null or getAsInt throws one of the two caught
        // exceptions.
        ActivityLevel d = ActivityLevel.SEDENTARY;
        if (km != null) {
            try {
                d = DbConverters.toActivityLevel(km.getAsInt());
            } catch (NumberFormatException | UnsupportedOperationException ex) {
                ex.printStackTrace();
            }
        }
        return d;
    }

}
