package app.calendar;

import zc.f_2;

public abstract class FillModeSwitchMap {
    public static final int[] $SwitchMap$zc$f_2;

    static {
        int[] map = new int[f_2.values().length];
        // Each lookup is guarded so a missing constant leaves its slot at zero rather than failing
        // class init.
        try {
            map[f_2.FollowDaySize.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[f_2.Fill.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$zc$f_2 = map;
    }
}
