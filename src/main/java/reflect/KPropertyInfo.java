/*
 * Callable describing a property, adding const and lateinit flags.
 */
package reflect;

public interface KPropertyInfo extends KCallable {

    boolean isConst();

    boolean isLateinit();
}
