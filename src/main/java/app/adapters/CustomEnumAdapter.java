package app.adapters;

import java.lang.reflect.Type;

import com.evdanor.itb.common.billing.BillingMultiHandler;
import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.enums.FoodSource;
import com.google.gson.j_2;
import com.google.gson.k_2;
import com.google.gson.p_2;
import com.google.gson.q_2;

public class CustomEnumAdapter implements j_2, q_2 {

    /**
     * A null source is passed unchanged to DbConverters.getFoodSourceValue.
     */
    public k_2 b(Object object,
                 BillingMultiHandler inv) {
        FoodSource state = (FoodSource) object;
        return new p_2(Integer.valueOf(DbConverters.getFoodSourceValue(state)));
    }

    /**
     * Defaults to CUSTOM for null input or when conversion throws. The stack trace is printed and
     * not rethrown.
     */
    public Object a(k_2 km, Type type, BillingMultiHandler inv) {
        FoodSource result = FoodSource.CUSTOM;
        if (km != null) {
            try {
                result = DbConverters.toFoodSource(km.e());
            } catch (NumberFormatException | UnsupportedOperationException ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

}
