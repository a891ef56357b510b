/*
 * Maps each Alignment constant's ordinal to a switch case number: START to 1, CENTER to 2 and END
 * to 3. Each store is guarded, so a constant missing at run time leaves its slot at 0 and class
 * loading does not fail.
 */
package app.dialogs;

public abstract class AlignmentSwitchMap {
    public static final int[] $SwitchMap$app$dialogs$Alignment = new int[Alignment.values().length];

    static {
        try {
            $SwitchMap$app$dialogs$Alignment[Alignment.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$dialogs$Alignment[Alignment.CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$dialogs$Alignment[Alignment.END.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
