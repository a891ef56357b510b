/*
 * Maps each MonthHeight constant's ordinal to a fixed case number, FollowDaySize to 1 and Fill to
 * 2, for switches over MonthHeight; every other ordinal stays 0.
 */
package app.calendar;

import com.kizitonwose.calendar.view.MonthHeight;

public abstract class FillModeSwitchMap {
    public static final int[] $SwitchMap$zc$f_2;

    static {
        int[] map = new int[MonthHeight.values().length];
        try {
            map[MonthHeight.FollowDaySize.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[MonthHeight.Fill.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$zc$f_2 = map;
    }
}
