/*
 * A static composition local whose default comes from c0_2.INSTANCE; b0_2.a reads it.
 */
package kotlinx.coroutines;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class d0_2 {
    public static final ProvidableCompositionLocal a = CompositionLocalKt.staticCompositionLocalOf(c0_2.INSTANCE);
}
