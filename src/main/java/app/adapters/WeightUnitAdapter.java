package app.adapters;

import java.lang.reflect.Type;

import com.evdanor.itb.common.billing.BillingMultiHandler;
import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.enums.WeightUnit;
import com.google.gson.j_2;
import com.google.gson.k_2;
import com.google.gson.p_2;
import com.google.gson.q_2;

public class WeightUnitAdapter implements j_2, q_2 {

    /**
     * A null unit is written as POUNDS' value, the same default the reader falls back to.
     */
    public k_2 b(Object object, BillingMultiHandler inv) {
        WeightUnit u = (WeightUnit) object;
        return new p_2(Integer.valueOf(
                u == null ? WeightUnit.POUNDS.getWeightUnit() : u.getWeightUnit()
        ));
    }

    /**
     * Null input or a conversion that throws leaves POUNDS. The exception is printed only.
     */
    public Object a(k_2 km, Type type, BillingMultiHandler inv) {
        WeightUnit u = WeightUnit.POUNDS;
        if (km != null) {
            try {
                u = DbConverters.toWeightUnit(km.e());
            } catch (NumberFormatException | UnsupportedOperationException ex) {
                ex.printStackTrace();
            }
        }
        return u;
    }

}
