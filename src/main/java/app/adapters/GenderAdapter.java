/*
 * Encodes Gender as the integer from getGender and decodes integers with DbConverters.toGender,
 * treating FEMALE as the default in both directions.
 */
package app.adapters;

import java.lang.reflect.Type;

import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.enums.Gender;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class GenderAdapter implements JsonDeserializer, JsonSerializer {

    public JsonElement serialize(Object object, Type type, JsonSerializationContext inv) {
        Gender state = (Gender) object;
        // Null is written as FEMALE's number, so a missing gender and FEMALE serialize alike.
        return new JsonPrimitive(Integer.valueOf(state == null ? Gender.FEMALE.getGender() : state.getGender()));
    }

    public Object deserialize(JsonElement km, Type type, JsonDeserializationContext inv) {
        // FEMALE is returned for a null element, or when getAsInt throws NumberFormatException or
        // UnsupportedOperationException.
        Gender d = Gender.FEMALE;
        if (km != null) {
            try {
                d = DbConverters.toGender(km.getAsInt());
            } catch (NumberFormatException | UnsupportedOperationException ex) {
                ex.printStackTrace();
            }
        }
        return d;
    }

}
