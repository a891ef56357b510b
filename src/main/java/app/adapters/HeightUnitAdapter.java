package app.adapters;

import java.lang.reflect.Type;

import com.evdanor.itb.common.billing.BillingMultiHandler;
import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.enums.HeightUnit;
import com.google.gson.j_2;
import com.google.gson.k_2;
import com.google.gson.p_2;
import com.google.gson.q_2;

public class HeightUnitAdapter implements j_2, q_2 {

    /**
     * A null unit is passed unchanged to DbConverters.getHeightUnitValue.
     */
    public k_2 b(Object object, BillingMultiHandler inv) {
        HeightUnit state = (HeightUnit) object;
        return new p_2(Integer.valueOf(DbConverters.getHeightUnitValue(state)));
    }

    /**
     * Defaults to FEET_AND_INCHES for null input or when conversion throws. The stack trace is
     * printed and not rethrown.
     */
    public Object a(k_2 km, Type type, BillingMultiHandler inv) {
        HeightUnit result = HeightUnit.FEET_AND_INCHES;
        if (km != null) {
            try {
                result = DbConverters.toHeightUnit(km.e());
            } catch (NumberFormatException | UnsupportedOperationException ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

}
