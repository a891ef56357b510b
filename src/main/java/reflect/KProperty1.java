/*
 * Property invocable as Function1, with a one-argument getter and receiver-based delegate lookup.
 */
package reflect;

import kotlin.jvm.functions.Function1;

public interface KProperty1 extends KPropertyInfo, Function1 {

    Object getDelegate(Object receiver);

    KFunctionOneArg getGetter();
}
