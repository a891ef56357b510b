/*
 * Reads the current loader from a composition local. When the local holds null, it falls back to a
 * process-wide loader built from the composition's Context. The trace calls bracket the lookup
 * only while a trace is in progress, and each start is paired with an end.
 */
package kotlinx.coroutines;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class b0_2 {
    public static final a0_2 a = new a0_2();

    public static final coil.i a(ProvidableCompositionLocal $this$current, Composer $composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-617597678, 6, -1, "coil.compose.ImageLoaderProvidableCompositionLocal.<get-current> (LocalImageLoader.kt:49)");
        }
        coil.i result = (coil.i) $composer.consume($this$current);
        // A null here means no loader was provided above this point, so coil.a_2.a supplies the
        // shared one and creates it on first use.
        if (result == null) {
            result = coil.a_2.a($composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return result;
    }
}
