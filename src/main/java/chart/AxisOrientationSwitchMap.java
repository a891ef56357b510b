/*
 * Switch table indexed by Orientation2 ordinal: VERTICAL maps to case 1, HORIZONTAL to case 2, and
 * unmatched slots stay 0.
 */
package chart;

public abstract class AxisOrientationSwitchMap {
    public static final int[] $SwitchMap$m5$i = new int[Orientation2.values().length];

    static {
        try {
            $SwitchMap$m5$i[Orientation2.VERTICAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$m5$i[Orientation2.HORIZONTAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
