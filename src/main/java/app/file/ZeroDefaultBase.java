/*
 * A subclass whose two constructors both pass 0 to DefaultBase and ignore any value given.
 */
package app.file;

public class ZeroDefaultBase extends DefaultBase {
    public ZeroDefaultBase() {
        super(0);
    }

    public ZeroDefaultBase(int value) {
        super(0);
    }
}
