/*
 * Writes Joda DateTime values as "yyyy-MM-dd HH:mm:ss" strings and reads them back for Gson,
 * choosing a DateUtils formatter by the length of the input. Reading never returns null: a missing
 * element or an unparseable string yields DateTime.now().
 */
package app.adapters;

import java.lang.reflect.Type;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;

import com.evdanor.itb.common.utils.DateUtils;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class DateTimeAdapter implements JsonDeserializer<DateTime>, JsonSerializer<DateTime> {

    public JsonElement serialize(DateTime object, Type type, JsonSerializationContext inv) {
        DateTime time = (DateTime) object;
        // A null time becomes the empty string rather than JSON null.
        String date = "";
        if (time != null) {
            date = time.toString("yyyy-MM-dd HH:mm:ss");
        }
        return new JsonPrimitive(date);
    }

    public DateTime deserialize(JsonElement km, Type type, JsonDeserializationContext inv) {
        DateTime d = null;
        if (km != null) {
            String value = km.getAsString();
            try {
                // a 10 character value holds only the date part
                if (value.length() == 10) {
                    DateTimeFormatter dtf = DateUtils.isoDateFormat;
                    d = DateTime.parse(km.getAsString(), dtf);
                } else {
                    DateTimeFormatter dtf = DateUtils.dateTimeFormat;
                    d = DateTime.parse(km.getAsString(), dtf);
                }
            } catch (IllegalArgumentException | UnsupportedOperationException ex) {
                ex.printStackTrace();
            }
        }

        // The empty string written for a null time also lands here: it is not 10 characters long,
        // fails dateTimeFormat with IllegalArgumentException, and so reads back as the current
        // time instead of null.
        if (d == null) {
            d = DateTime.now();
        }
        return d;
    }
}
