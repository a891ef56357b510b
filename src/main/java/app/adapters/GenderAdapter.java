package app.adapters;

import java.lang.reflect.Type;

import com.evdanor.itb.common.billing.BillingMultiHandler;
import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.enums.Gender;
import com.google.gson.j_2;
import com.google.gson.k_2;
import com.google.gson.p_2;
import com.google.gson.q_2;

public class GenderAdapter implements j_2, q_2 {

    /**
     * A null gender is written as FEMALE's value, the same default the reader falls back to.
     */
    public k_2 b(Object object, BillingMultiHandler inv) {
        Gender state = (Gender) object;
        return new p_2(Integer.valueOf(state == null ? Gender.FEMALE.getGender() : state.getGender()));
    }

    /**
     * Null input or a conversion that throws leaves FEMALE. The exception is printed only.
     */
    public Object a(k_2 km, Type type, BillingMultiHandler inv) {
        Gender d = Gender.FEMALE;
        if (km != null) {
            try {
                d = DbConverters.toGender(km.e());
            } catch (NumberFormatException | UnsupportedOperationException ex) {
                ex.printStackTrace();
            }
        }
        return d;
    }

}
