package lookup;

import android.util.SparseArray;

/**
 * Names of the business module's binding property ids (BR), by id.
 */
public class AlertMessage {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
        brIdNames.put(com.evdanor.itb.business.BR._all, "_all");
    }
}
