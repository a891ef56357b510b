/*
 * Converts FitnessGoal to and from a JSON integer, using getFitnessGoal when writing and
 * DbConverters.toFitnessGoal when reading.
 */
package app.adapters;

import java.lang.reflect.Type;

import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.enums.FitnessGoal;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class FitnessGoalAdapter implements JsonDeserializer, JsonSerializer {

    public JsonElement serialize(Object object, Type type, JsonSerializationContext inv) {
        FitnessGoal state = (FitnessGoal) object;
        // A null goal is written using LOSE_ONE_LBS_PER_WEEK's number.
        return new JsonPrimitive(Integer.valueOf(state == null ?
                FitnessGoal.LOSE_ONE_LBS_PER_WEEK.getFitnessGoal() : state.getFitnessGoal()));
    }

    public Object deserialize(JsonElement km, Type type, JsonDeserializationContext inv) {
        // Reading starts from MAINTAIN, which is returned when the element is null or getAsInt
        // throws one of the two caught exceptions.
        FitnessGoal d = FitnessGoal.MAINTAIN;
        if (km != null) {
            try {
                d = DbConverters.toFitnessGoal(km.getAsInt());
            } catch (NumberFormatException | UnsupportedOperationException ex) {
                ex.printStackTrace();
            }
        }
        return d;
    }

}
