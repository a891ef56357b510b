package com.selrovan.compose.widgets;

// Maps LockState constants to the case indices used by switches over them.
public abstract class LockStateSwitchMap {
    public static final int[] $SwitchMap$com$selrovan$compose$widgets$LockState;

    static {
        // Constants that are not listed stay 0, which a switch reaches as its default branch.
        int[] map = new int[TabState.values().length];
        try {
            // Catching NoSuchFieldError keeps the map usable if the constant is absent at run
            // time.
            map[TabState.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TabState.LOCKED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$selrovan$compose$widgets$LockState = map;
    }
}
