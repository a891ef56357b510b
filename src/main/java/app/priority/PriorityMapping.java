/*
 * Two-way mapping between Priority constants and integer codes. The static block fills
 * valueByPriority with three fixed codes, then walks its keys to build the reverse SparseArray.
 * Once the class is initialized, both tables hold the same pairs. toValue and fromValue throw for
 * anything outside them.
 */
package app.priority;

import android.support.v4.media.f_2;
import android.util.SparseArray;

import java.util.HashMap;
import java.util.Iterator;

import priority.Priority;

public abstract class PriorityMapping {

    public static final HashMap valueByPriority = new HashMap();
    public static final SparseArray priorityByValue = new SparseArray();

    public static int toValue(Priority priority) {
        Integer value = (Integer)valueByPriority.get(priority);
        // Any Priority without a code, i.e. any constant other than the three mapped ones, ends
        // here.
        if(value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        } else {
            return value.intValue();
        }
    }

    public static Priority fromValue(int value) {
        Priority priority = (Priority)priorityByValue.get(value);
        // Any int other than 0, 1 or 2 has no entry and ends here.
        if(priority == null) {
            throw new IllegalArgumentException(f_2.h(value, "Unknown Priority for value "));
        }
        return priority;
    }

    static {
        // Codes are DEFAULT 0, VERY_LOW 1, HIGHEST 2; the reverse table must be built only after
        // these puts.
        valueByPriority.put(Priority.DEFAULT, Integer.valueOf(0));
        valueByPriority.put(Priority.VERY_LOW, Integer.valueOf(1));
        valueByPriority.put(Priority.HIGHEST, Integer.valueOf(2));
        Iterator priority = valueByPriority.keySet().iterator();

        while(priority.hasNext()) {
            Priority p = (Priority)priority.next();
            // HashMap key order is unspecified, but SparseArray.append still keeps keys sorted
            // when they arrive out of order.
            priorityByValue.append(((Integer)valueByPriority.get(p)).intValue(), p);
        }

    }
}
