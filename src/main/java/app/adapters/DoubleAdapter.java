/*
 * Reads a JSON value as a Double for Gson. It yields 0.0 when the element is null or getAsDouble
 * throws NumberFormatException or UnsupportedOperationException, and it accepts a numeric string
 * such as "2.5".
 */
package app.adapters;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

public class DoubleAdapter implements JsonDeserializer {

    public Object deserialize(JsonElement km, Type type, JsonDeserializationContext inv) {
        Double value = 0.0;
        if (km != null) {
            try {
                value = km.getAsDouble();
            } catch (NumberFormatException | UnsupportedOperationException ex) {
                ex.printStackTrace();
            }
        }
        return value;
    }
}
