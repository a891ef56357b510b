package app.adapters;

import java.lang.reflect.Type;

import com.evdanor.itb.common.billing.BillingMultiHandler;
import com.google.gson.j_2;
import com.google.gson.k_2;

public class DoubleAdapter implements j_2 {

    /**
     * Null input or a failed conversion gives 0.0, so a missing number reads as zero, never null.
     */
    public Object a(k_2 km, Type type, BillingMultiHandler inv) {
        Double value = 0.0;
        if (km != null) {
            try {
                value = km.d();
            } catch (NumberFormatException | UnsupportedOperationException ex) {
                ex.printStackTrace();
            }
        }
        return value;
    }
}
