/*
 * Kotlin property setter that can also be invoked as a two-argument Function2.
 */
package reflect;

import kotlin.jvm.functions.Function2;

public interface KMutablePropertySetter extends kotlin.reflect.KMutableProperty.Setter, Function2 {
}
