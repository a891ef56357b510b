package app.adapters;

import java.lang.reflect.Type;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;

import com.evdanor.itb.common.billing.BillingMultiHandler;
import com.evdanor.itb.common.utils.DateUtils;
import com.google.gson.j_2;
import com.google.gson.k_2;
import com.google.gson.p_2;
import com.google.gson.q_2;

public class DateTimeAdapter implements j_2, q_2 {

    /**
     * A null time is written as an empty string. Otherwise the output has 19 characters, so it
     * never takes the reader's 10-character branch.
     */
    public k_2 b(Object object, BillingMultiHandler inv) {
        DateTime time = (DateTime) object;
        String date = "";
        if (time != null) {
            date = time.toString("yyyy-MM-dd HH:mm:ss");
        }
        return new p_2(date);
    }

    /**
     * Null input or a parse that throws gives DateTime.now(). The result is never null, but a bad
     * value silently becomes the read time.
     */
    public Object a(k_2 km, Type type, BillingMultiHandler inv) {
        DateTime d = null;
        if (km != null) {
            String value = km.i();
            try {
                // a 10 character value holds only the date part
                if (value.length() == 10) {
                    DateTimeFormatter dtf = DateUtils.isoDateFormat;
                    d = DateTime.parse(km.i(), dtf);
                } else {
                    DateTimeFormatter dtf = DateUtils.dateTimeFormat;
                    d = DateTime.parse(km.i(), dtf);
                }
            } catch (IllegalArgumentException | UnsupportedOperationException ex) {
                ex.printStackTrace();
            }
        }

        if (d == null) {
            d = DateTime.now();
        }
        return d;
    }
}
