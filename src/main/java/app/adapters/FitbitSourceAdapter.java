package app.adapters;

import java.lang.reflect.Type;

import com.evdanor.itb.common.billing.BillingMultiHandler;
import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.enums.StepTrackingType;
import com.google.gson.j_2;
import com.google.gson.k_2;
import com.google.gson.p_2;
import com.google.gson.q_2;

public class FitbitSourceAdapter implements j_2, q_2 {

    /**
     * A null tracking type is written as FITBIT's value, the same default the reader uses.
     */
    public k_2 b(Object object, BillingMultiHandler inv) {
        StepTrackingType state = (StepTrackingType) object;
        return new p_2(Integer.valueOf(state == null ?
                StepTrackingType.FITBIT.getValue() : state.getValue()));
    }

    /**
     * Converts with DbConverters.toWearableSource. Null input or a thrown conversion leaves
     * FITBIT.
     */
    public Object a(k_2 km, Type type, BillingMultiHandler inv) {
        StepTrackingType result = StepTrackingType.FITBIT;
        if (km != null) {
            try {
                result = DbConverters.toWearableSource(km.e());
            } catch (NumberFormatException | UnsupportedOperationException ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

}
