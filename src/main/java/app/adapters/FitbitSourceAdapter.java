/*
 * Converts StepTrackingType to a JSON integer via getValue and back via
 * DbConverters.toWearableSource, using FITBIT whenever a value is absent or unreadable.
 */
package app.adapters;

import java.lang.reflect.Type;

import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.enums.StepTrackingType;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class FitbitSourceAdapter implements JsonDeserializer, JsonSerializer {

    public JsonElement serialize(Object object, Type type, JsonSerializationContext inv) {
        StepTrackingType state = (StepTrackingType) object;
        // A null type is written as FITBIT's value, so once serialized it cannot be told apart
        // from FITBIT.
        return new JsonPrimitive(Integer.valueOf(state == null ?
                StepTrackingType.FITBIT.getValue() : state.getValue()));
    }

    public Object deserialize(JsonElement km, Type type, JsonDeserializationContext inv) {
        // The FITBIT default survives when the element is null or getAsInt throws; the caught
        // exception is only printed.
        StepTrackingType result = StepTrackingType.FITBIT;
        if (km != null) {
            try {
                result = DbConverters.toWearableSource(km.getAsInt());
            } catch (NumberFormatException | UnsupportedOperationException ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

}
