/*
 * Passes whether a boxed integer equals zero to ViewUtils.verify, after dereferencing it.
 */
package app.callbacks2;

import app.ixdanex.ViewUtils;

public abstract class IntChecks {
    public static final void requireNonZero(Integer value) {
        value.getClass();
        ViewUtils.verify(null, value.intValue() == 0);
        throw null;
    }
}
