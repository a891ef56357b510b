/*
 * Maps each FileWalkDirection ordinal to a case number, TOP_DOWN to 1 and BOTTOM_UP to 2. A
 * constant that is absent at runtime leaves its slot at 0 and does not fail class loading.
 */
package app.file;

import kotlin.io.FileWalkDirection;

public abstract class FileWalkDirectionSwitchMap {
    public static final int[] $SwitchMap$kotlin$io$FileWalkDirection;

    static {
        int[] map = new int[FileWalkDirection.values().length];
        try {
            map[FileWalkDirection.TOP_DOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[FileWalkDirection.BOTTOM_UP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$kotlin$io$FileWalkDirection = map;
    }
}
