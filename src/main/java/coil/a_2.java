/*
 * Lazily creates one shared o_2 from a Context, using double-checked locking on the instance a,
 * and returns that same o_2 to every later caller.
 */
package coil;

import android.content.Context;

public final class a_2 {
    public static volatile o_2 b;
    public static final a_2 a = new a_2();

    public static final o_2 a(Context context) {
        o_2 loader = a_2.b;
        if (loader == null) {
            synchronized (a) {
                // The read is repeated under the lock because another thread may have stored b
                // while this one waited, and reusing that value keeps a single instance.
                loader = a_2.b;
                if (loader == null) {
                    context.getApplicationContext();
                    loader = a_2.b = io.reactivex.exceptions.b_2.e(context);
                }
            }
        }
        return loader;
    }
}
