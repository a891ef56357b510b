/*
 * Reflective view of a callable: invoke it with positional arguments or an argument map, and read
 * its name, parameters, return type, visibility and modifier flags.
 */
package reflect;

import java.util.List;
import java.util.Map;

public interface KCallable extends kotlin.reflect.KAnnotatedElement {
    Object call(Object... args);

    Object callBy(Map args);

    String getName();

    List getParameters();

    KReturnType getReturnType();

    List getTypeParameters();

    kotlin.reflect.KVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
