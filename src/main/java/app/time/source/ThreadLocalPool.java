package app.time.source;

/**
 * Holds no state, so loading the class only runs the static block.
 */
abstract public class ThreadLocalPool {
    public static final int defaultIndex = 0;

    static {
        // The thread locals are created but not kept
        ThreadLocal[] locals = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            locals[i] = new ThreadLocal<>();
        }
    }
}
