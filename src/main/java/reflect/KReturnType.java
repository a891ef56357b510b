/*
 * Annotated element returned by KCallable.getReturnType; it declares no members of its own.
 */
package reflect;

public interface KReturnType extends kotlin.reflect.KAnnotatedElement {
}
