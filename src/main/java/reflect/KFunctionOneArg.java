/*
 * Function origin that can also be invoked as a one-argument Function1.
 */
package reflect;

import kotlin.jvm.functions.Function1;

public interface KFunctionOneArg extends KFunctionOrigin, Function1 {
}
