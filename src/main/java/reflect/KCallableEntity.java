/*
 * Type combining Kotlin's declaration container, annotated element and classifier interfaces.
 */
package reflect;

public interface KCallableEntity extends kotlin.reflect.KDeclarationContainer, kotlin.reflect.KAnnotatedElement, kotlin.reflect.KClassifier {
}
