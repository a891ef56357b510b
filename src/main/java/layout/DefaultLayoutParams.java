package layout;

import android.graphics.Rect;

import java.util.LinkedList;

public class DefaultLayoutParams extends ExtendedLayoutParams {
    public DefaultLayoutParams() {
        a = com.alibaba.android.vlayout.e.b;
        new LinkedList<>();
        new Rect();
        // NaN compares unequal to everything, including itself, so test it with Float.isNaN.
        aspectRatio = Float.NaN;
        spanSize = 0;
    }
}
