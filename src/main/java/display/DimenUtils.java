package display;

import android.content.res.Resources;

/** The screen's density, read from the system's display metrics. */
public final class DimenUtils {
    public static final float density = Resources.getSystem().getDisplayMetrics().density;

    private DimenUtils() {}
}
