package app.adapters;

import java.lang.reflect.Type;

import com.evdanor.itb.common.billing.BillingMultiHandler;
import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.enums.ActivityAllowance;
import com.google.gson.j_2;
import com.google.gson.k_2;
import com.google.gson.p_2;
import com.google.gson.q_2;

public class ActivityAllowanceAdapter implements j_2, q_2 {
    /**
     * Null input gives NOT_USED. If conversion throws NumberFormatException or
     * UnsupportedOperationException, the trace is printed and NOT_USED is returned.
     */
    public Object a(k_2 km, Type type, BillingMultiHandler inv) {
        ActivityAllowance result;
        if (km == null) {
            result = ActivityAllowance.NOT_USED;
        } else {
            try {
                result = DbConverters.toActivityAllowance(km.e());
            } catch (NumberFormatException | UnsupportedOperationException ex) {
                ex.printStackTrace();
                result = ActivityAllowance.NOT_USED;
            }
        }

        return result;
    }

    /**
     * A null allowance is written as NOT_USED's number, the same default the reader uses.
     */
    public k_2 b(Object object, BillingMultiHandler inv) {
        ActivityAllowance state = (ActivityAllowance) object;
        return new p_2(Integer.valueOf(state == null ?
                ActivityAllowance.NOT_USED.getActivityAllowance() : state.getActivityAllowance()));
    }
}
