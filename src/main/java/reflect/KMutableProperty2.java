/*
 * One-argument property whose setter is a two-argument KMutablePropertySetter.
 */
package reflect;

public interface KMutableProperty2 extends KProperty1, KPropertyInfo {

    KMutablePropertySetter getSetter();
}
