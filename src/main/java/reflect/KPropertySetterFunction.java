/*
 * Kotlin property setter that can also be invoked as a one-argument Function1.
 */
package reflect;

import kotlin.jvm.functions.Function1;

public interface KPropertySetterFunction extends kotlin.reflect.KMutableProperty.Setter, Function1 {
}
