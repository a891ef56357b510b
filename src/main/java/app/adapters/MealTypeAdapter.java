package app.adapters;

import java.lang.reflect.Type;

import com.evdanor.itb.common.billing.BillingMultiHandler;
import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.enums.DiaryEntryType;
import com.google.gson.j_2;
import com.google.gson.k_2;
import com.google.gson.p_2;
import com.google.gson.q_2;

public class MealTypeAdapter implements j_2, q_2 {

    /**
     * A null entry type is passed unchanged to DbConverters.getMealTypeValue.
     */
    public k_2 b(Object object, BillingMultiHandler inv) {
        DiaryEntryType d = (DiaryEntryType) object;
        return new p_2(Integer.valueOf(
                DbConverters.getMealTypeValue(d)
        ));
    }

    /**
     * Defaults to BREAKFAST for null input or when conversion throws. The trace is printed and the
     * default is returned.
     */
    public Object a(k_2 km, Type type, BillingMultiHandler inv) {
        DiaryEntryType d = DiaryEntryType.BREAKFAST;
        if (km != null) {
            try {
                d = DbConverters.toMealType(km.e());
            } catch (NumberFormatException | UnsupportedOperationException ex) {
                ex.printStackTrace();
            }
        }
        return d;
    }

}
