/*
 * Encodes FeedType as its getValue integer and decodes with FeedType.Companion.fromValue. It falls
 * back to PLAIN_TEXT when a value is null, missing or unreadable.
 */
package app.adapters;

import java.lang.reflect.Type;

import com.evdanor.itb.common.db.enums.FeedType;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class PlainTextAdapter implements JsonDeserializer, JsonSerializer {


    public JsonElement serialize(Object object, Type type, JsonSerializationContext inv) {
        FeedType state = (FeedType) object;
        return new JsonPrimitive(Integer.valueOf(state == null ? FeedType.PLAIN_TEXT.getValue() : state.getValue()));
    }

    public Object deserialize(JsonElement km, Type type, JsonDeserializationContext inv) {
        FeedType result = FeedType.PLAIN_TEXT;
        // Unlike most adapters here, no DbConverters method is used; if getAsInt throws either
        // caught exception, PLAIN_TEXT is kept.
        try {
            if (km != null) {
                FeedType.Companion companion = FeedType.Companion;
                result = companion.fromValue(km.getAsInt());
            }
        } catch (NumberFormatException | UnsupportedOperationException ex) {
            ex.printStackTrace();

        }
        return result;
    }

}
