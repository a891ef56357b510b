/*
 * A base class with no state; the int constructor ignores its argument.
 */
package app.file;

public class DefaultBase {
    public DefaultBase() {}

    public DefaultBase(int value) {}
}
