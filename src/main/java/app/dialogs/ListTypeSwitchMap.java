/*
 * Case table for switches on ListType: SINGLE maps to 1 and MULTI to 2, while other constants, and
 * any constant missing at run time, stay at 0.
 */
package app.dialogs;

public abstract class ListTypeSwitchMap {
    public static final int[] $SwitchMap$app$dialogs$ListType = new int[ListType.values().length];

    static {
        try {
            $SwitchMap$app$dialogs$ListType[ListType.SINGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$dialogs$ListType[ListType.MULTI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
