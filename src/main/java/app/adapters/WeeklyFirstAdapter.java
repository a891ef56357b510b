package app.adapters;

import java.lang.reflect.Type;

import com.evdanor.itb.common.billing.BillingMultiHandler;
import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.enums.ExtraAllowanceType;
import com.google.gson.j_2;
import com.google.gson.k_2;
import com.google.gson.p_2;
import com.google.gson.q_2;

public class WeeklyFirstAdapter implements j_2, q_2 {

    @Override
    public k_2 b(Object object, BillingMultiHandler inv) {
        // A null allowance type is written as USE_WEEKLY_FIRST's value, matching the reader's
        // default.
        ExtraAllowanceType state = (ExtraAllowanceType) object;
        return new p_2(
                Integer.valueOf(state == null ? ExtraAllowanceType.USE_WEEKLY_FIRST.getValue() : state.getValue())
        );
    }

    @Override
    public Object a(k_2 km, Type type, BillingMultiHandler inv) {

        ExtraAllowanceType result = ExtraAllowanceType.USE_WEEKLY_FIRST;     //default
        // The try also covers the null check, so null input and failed conversions both leave
        // USE_WEEKLY_FIRST. Only the stack trace is printed.
        try {
            if (km != null) {
                result = DbConverters.toExtraAllowanceType(km.e());
            }

        } catch (NumberFormatException | UnsupportedOperationException  ex) {
            ex.printStackTrace();

        }
        return result;
    }

}
