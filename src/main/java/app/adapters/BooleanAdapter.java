package app.adapters;

import java.lang.reflect.Type;

import com.evdanor.itb.common.billing.BillingMultiHandler;
import com.google.gson.j_2;
import com.google.gson.k_2;

public class BooleanAdapter implements j_2 {

    /**
     * Only "1" and "true" give true. Matching is case-sensitive, so "TRUE" is false. Null input
     * gives false, never null.
     */
    public Object a(k_2 km, Type type, BillingMultiHandler inv) {
        Boolean result = null;
        if (km != null) {
            if ("1".equals(km.i()) || "true".equals(km.i())) {
                result = true;
            } else {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }

}
