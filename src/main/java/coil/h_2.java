/*
 * Keeps the given Context's application context rather than the Context itself, along with
 * coil.util.e.a and a new coil.util.l_2 for each instance.
 */
package coil;

import android.content.Context;

public final class h_2 {
    public final Context a;
    public final coil.request.b_2 b;
    public final coil.util.l_2 c;

    public h_2(Context context) {
        a = context.getApplicationContext();
        b = coil.util.e.a;
        c = new coil.util.l_2();
    }
}
