package notification;

import android.util.SparseArray;

/**
 * Names of the common module's binding property ids. Its layouts bind no variables, so only the id
 * that stands for every property is named.
 */
public class CommonBrLookup {
    public static final SparseArray<String> keys = new SparseArray<String>(1);

    static {
        keys.put(0, "_all");
    }
}
