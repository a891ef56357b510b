/*
 * Function origin that can also be invoked as a zero-argument Function0.
 */
package reflect;

import kotlin.jvm.functions.Function0;

public interface KFunctionNoArgs extends KFunctionOrigin, Function0 {
}
