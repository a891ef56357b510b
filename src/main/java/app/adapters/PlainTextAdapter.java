package app.adapters;

import java.lang.reflect.Type;

import com.evdanor.itb.common.billing.BillingMultiHandler;
import com.evdanor.itb.common.db.enums.FeedType;
import com.google.gson.j_2;
import com.google.gson.k_2;
import com.google.gson.p_2;
import com.google.gson.q_2;

public class PlainTextAdapter implements j_2, q_2 {


    /**
     * A null feed type is written as PLAIN_TEXT's value, the same default the reader uses.
     */
    public k_2 b(Object object, BillingMultiHandler inv) {
        FeedType state = (FeedType) object;
        return new p_2(Integer.valueOf(state == null ? FeedType.PLAIN_TEXT.getValue() : state.getValue()));
    }

    public Object a(k_2 km, Type type, BillingMultiHandler inv) {
        // Null input or a throwing fromValue keeps PLAIN_TEXT. The exception is printed, not
        // rethrown.
        FeedType result = FeedType.PLAIN_TEXT;
        try {
            if (km != null) {
                FeedType.Companion companion = FeedType.Companion;
                result = companion.fromValue(km.e());
            }
        } catch (NumberFormatException | UnsupportedOperationException ex) {
            ex.printStackTrace();

        }
        return result;
    }

}
