package app.adapters;

import java.lang.reflect.Type;

import com.evdanor.itb.common.billing.BillingMultiHandler;
import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.enums.FitnessGoal;
import com.google.gson.j_2;
import com.google.gson.k_2;
import com.google.gson.p_2;
import com.google.gson.q_2;

public class FitnessGoalAdapter implements j_2, q_2 {

    public k_2 b(Object object, BillingMultiHandler inv) {
        FitnessGoal state = (FitnessGoal) object;
        // A null goal is written as LOSE_ONE_LBS_PER_WEEK's value, while the reader defaults to
        // MAINTAIN. The two fallbacks differ.
        return new p_2(Integer.valueOf(state == null ?
                FitnessGoal.LOSE_ONE_LBS_PER_WEEK.getFitnessGoal() : state.getFitnessGoal()));
    }

    public Object a(k_2 km, Type type, BillingMultiHandler inv) {
        // Null input or a conversion that throws yields MAINTAIN.
        FitnessGoal d = FitnessGoal.MAINTAIN;
        if (km != null) {
            try {
                d = DbConverters.toFitnessGoal(km.e());
            } catch (NumberFormatException | UnsupportedOperationException ex) {
                ex.printStackTrace();
            }
        }
        return d;
    }

}
