/*
 * Property invocable as Function0, with a no-argument getter and delegate lookup.
 */
package reflect;

import kotlin.jvm.functions.Function0;

public interface KProperty0 extends KPropertyInfo, Function0 {

    Object getDelegate();

    KFunctionNoArgs getGetter();
}
