/*
 * Builds two ordinal-to-case tables for switch statements: ListType REGULAR, SINGLE and MULTI map
 * to 1, 2 and 3, and DialogAction NEUTRAL, NEGATIVE and POSITIVE map to 1, 2 and 3. Each store is
 * wrapped, so a constant absent at run time leaves its entry at 0, a value no case uses.
 */
package app.dialogs;

public abstract class DialogSwitchMaps {
    public static final int[] $SwitchMap$app$dialogs$ListType = new int[ListType.values().length];
    public static final int[] $SwitchMap$app$dialogs$DialogAction;

    static {
        try {
            $SwitchMap$app$dialogs$ListType[ListType.REGULAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$dialogs$ListType[ListType.SINGLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$dialogs$ListType[ListType.MULTI.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$dialogs$DialogAction = new int[DialogAction.values().length];
        try {
            $SwitchMap$app$dialogs$DialogAction[DialogAction.NEUTRAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$dialogs$DialogAction[DialogAction.NEGATIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$dialogs$DialogAction[DialogAction.POSITIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
