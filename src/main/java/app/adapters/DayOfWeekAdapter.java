package app.adapters;

import java.lang.reflect.Type;

import com.evdanor.itb.common.billing.BillingMultiHandler;
import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.enums.WeekStartDay;
import com.google.gson.j_2;
import com.google.gson.k_2;
import com.google.gson.p_2;
import com.google.gson.q_2;

public class DayOfWeekAdapter implements j_2, q_2 {

    /**
     * A null start day is written as SUNDAY's day value, the same default the reader falls back
     * to.
     */
    public k_2 b(Object object, BillingMultiHandler inv) {
        WeekStartDay d = (WeekStartDay) object;
        return new p_2(Integer.valueOf(
                d == null ? WeekStartDay.SUNDAY.dayValue() : d.dayValue()
        ));
    }

    /**
     * Null input or a conversion that throws leaves SUNDAY. The exception is printed only.
     */
    public Object a(k_2 km, Type type, BillingMultiHandler inv) {
        WeekStartDay d = WeekStartDay.SUNDAY;
        if (km != null) {
            try {
                d = DbConverters.toWeekDay(km.e());
            } catch (NumberFormatException | UnsupportedOperationException ex) {
                ex.printStackTrace();
            }
        }
        return d;
    }

}
