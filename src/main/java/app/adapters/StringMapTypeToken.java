/*
 * Captures the generic type Map<String, ? extends Object> for use as a Gson Type.
 */
package app.adapters;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class StringMapTypeToken extends TypeToken<Map<String, ? extends Object>> {
    public StringMapTypeToken() {
    }
}
