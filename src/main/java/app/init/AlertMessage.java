package app.init;

import android.util.SparseArray;

/**
 * Names of the app module's binding property ids, by id: the app's own layouts bind nothing, so
 * only the id that stands for every property is here.
 */
public class AlertMessage {
    public static final SparseArray<String> brIdStrings = new SparseArray<String>(1);

    static {
        brIdStrings.put(0, "_all");
    }
}
