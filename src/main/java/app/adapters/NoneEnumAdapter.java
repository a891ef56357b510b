package app.adapters;

import java.lang.reflect.Type;

import com.evdanor.itb.common.billing.BillingMultiHandler;
import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.enums.SecondaryMetric;
import com.google.gson.j_2;
import com.google.gson.k_2;
import com.google.gson.p_2;
import com.google.gson.q_2;

public class NoneEnumAdapter implements j_2, q_2 {

    /**
     * A null metric is written as NONE's value, the same default the reader falls back to.
     */
    public k_2 b(Object object, BillingMultiHandler inv) {
        SecondaryMetric state = (SecondaryMetric) object;
        return new p_2(Integer.valueOf(state == null ?
                SecondaryMetric.NONE.getValue() : state.getValue()));
    }

    /**
     * Null input or a conversion that throws leaves NONE. The exception is only printed.
     */
    public Object a(k_2 km, Type type, BillingMultiHandler inv) {
        SecondaryMetric result = SecondaryMetric.NONE;
        if (km != null) {
            try {
                result = DbConverters.toSecondaryMetric(km.e());
            } catch (NumberFormatException | UnsupportedOperationException ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

}
