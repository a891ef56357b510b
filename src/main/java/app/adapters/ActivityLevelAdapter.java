package app.adapters;

import java.lang.reflect.Type;

import com.evdanor.itb.common.billing.BillingMultiHandler;
import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.enums.ActivityLevel;
import com.google.gson.j_2;
import com.google.gson.k_2;
import com.google.gson.p_2;
import com.google.gson.q_2;

public class ActivityLevelAdapter implements j_2, q_2 {

    /**
     * A null level is passed unchanged to DbConverters.getActivityLevelValue.
     */
    public k_2 b(Object object, BillingMultiHandler inv) {
        ActivityLevel state = (ActivityLevel) object;
        return new p_2(Integer.valueOf(DbConverters.getActivityLevelValue(state)));
    }

    /**
     * Null input or a conversion that throws gives SEDENTARY. The exception is printed, never
     * rethrown.
     */
    public Object a(k_2 km, Type type, BillingMultiHandler inv) {
        ActivityLevel d = ActivityLevel.SEDENTARY;
        if (km != null) {
            try {
                d = DbConverters.toActivityLevel(km.e());
            } catch (NumberFormatException | UnsupportedOperationException ex) {
                ex.printStackTrace();
            }
        }
        return d;
    }

}
