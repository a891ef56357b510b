/*
 * Reads a Boolean leniently for Gson: only the exact strings "1" and "true" give true, so "TRUE",
 * "0", "yes" or a null element all give false.
 */
package app.adapters;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

public class BooleanAdapter implements JsonDeserializer {

    public Object deserialize(JsonElement km, Type type, JsonDeserializationContext inv) {
        Boolean result = null;
        if (km != null) {
            // A numeric 1 matches too, since getAsString renders it "1"; a 1.0 renders as "1.0"
            // and gives false.
            if ("1".equals(km.getAsString()) || "true".equals(km.getAsString())) {
                result = true;
            } else {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }

}
