package app.dialogs;

/**
 * An enum that holds the three types of buttons that a dialog can have.
 */
public enum DialogAction {
    /**
     * Switch maps look these up by constant, so reordering them is tolerated there.
     */
    POSITIVE,
    NEUTRAL,
    NEGATIVE;
}
