/*
 * A composable entry point that resolves a loader, builds a state object and a painter transform,
 * and forwards them to f_2.a. It opens two nested replaceable groups, repacks the caller's
 * $changed and $default bit masks into the layout f_2.a receives, and closes the groups in reverse
 * order. Center alignment, the default filter quality, 1.0F and true are fixed here rather than
 * taken from the caller.
 */
package kotlinx.coroutines;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import kotlin.jvm.functions.Function1;

public abstract class f0_2 {
    public static final void a(coil.request.g_2 model, String contentDescription, Modifier modifier, Painter painter, Painter error, ContentScale contentScale, Composer $composer, int $changed, int $default) {
        $composer.startReplaceableGroup(1693837359);
        Alignment center = Alignment.Companion.getCenter();
        int defaultFilterQuality = DrawScope.Companion.getDefaultFilterQuality_f_v9h1I();
        a0_2 fallback = b0_2.a;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1693837359, $changed, $default, "coil.compose.AsyncImage (SingletonAsyncImage.kt:65)");
        }
        // Yields the loader provided through d0_2.a, or the shared one from coil.a_2.a when none
        // is provided.
        coil.i imageLoader = b0_2.a(d0_2.a, $composer);
        int changedShifted = $changed << 3;
        // Shifting by 3 moves each slot up one three-bit position; for example, the 0x380 bits of
        // $changed land at 0x1c00, while the 0x70 slot is copied unshifted.
        int $changed$iv = $changed & 0x70 | 0x248208 | changedShifted & 0x1c00 | changedShifted & 0x1c00000 | changedShifted & 0xe000000 | changedShifted & 0x70000000;
        int defaultShifted = $default << 3;
        // $changed >> 27 & 0xe moves bits 28 to 30 of $changed down to bits 1 to 3; the $default
        // bits are shifted up by 3 in the same way.
        int $changed1$iv = $changed >> 27 & 0xe | defaultShifted & 0x70 | defaultShifted & 0x380 | defaultShifted & 0x1c00 | 0xe000 & defaultShifted | defaultShifted & 0x70000 | defaultShifted & 0x380000;
        $composer.startReplaceableGroup(-1481548872);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1481548872, $changed$iv, $changed1$iv, "coil.compose.AsyncImage (AsyncImage.kt:68)");
        }
        // t_2 bundles the model, the shared b0_2.a value and the resolved loader.
        t_2 state = new t_2(model, fallback, imageLoader);
        coil.size.e size = p0_2.b;
        // When both painter and error are null, the existing AsyncImagePainter.q is reused;
        // otherwise a new o0_2 is built on each call.
        Function1 function1 = painter == null && error == null && error == null ? AsyncImagePainter.q : new o0_2(painter, error, error);
        int changed1Shifted = $changed1$iv << 15;
        f_2.a(state, contentDescription, modifier, function1, null, center, contentScale, 1.0F, null, defaultFilterQuality, true, $composer,
                $changed$iv & 0x70 | $changed$iv >> 3 & 0x380 | changed1Shifted & 0x70000 | changed1Shifted & 0x380000 | changed1Shifted & 0x1c00000 | changed1Shifted & 0xe000000
                | changed1Shifted & 0x70000000, $changed1$iv >> 15 & 0xe);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the inner group opened with key -1481548872. It must precede the outer group's
        // end, or the composer's group nesting is unbalanced.
        $composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
    }
}
