package app.adapters;

import java.lang.reflect.Type;

import com.evdanor.itb.common.billing.BillingMultiHandler;
import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.enums.FoodType;
import com.google.gson.j_2;
import com.google.gson.k_2;
import com.google.gson.p_2;
import com.google.gson.q_2;

public class PlanTypeAdapter implements j_2, q_2 {

    /**
     * A null food type is passed unchanged to DbConverters.getFoodTypeValue.
     */
    public k_2 b(Object object,
                 BillingMultiHandler inv) {
        FoodType state = (FoodType) object;
        return new p_2(Integer.valueOf(DbConverters.getFoodTypeValue(state)));
    }

    /**
     * Defaults to CUSTOM for null input or when conversion throws. The stack trace is printed and
     * not rethrown.
     */
    public Object a(k_2 km, Type type, BillingMultiHandler inv) {
        FoodType result = FoodType.CUSTOM;
        if (km != null) {
            try {
                result = DbConverters.toFoodType(km.e());
            } catch (NumberFormatException | UnsupportedOperationException ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

}
