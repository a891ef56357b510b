/*
 * Zero-argument property whose setter is a one-argument KPropertySetterFunction.
 */
package reflect;

public interface KMutablePropertyInfo extends KProperty0, KPropertyInfo {

    KPropertySetterFunction getSetter();
}
