/*
 * Forwards each call on a dynamic proxy to the delegate by reflection. The method's declaring
 * class is resolved again through the delegate's own class loader, so the call reaches the
 * delegate's copy of that type.
 */
package app.util4;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class DelegatingInvocationHandler extends Object
implements InvocationHandler {
  public final Object delegate;
  
  public DelegatingInvocationHandler(Object delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
    Object delegate = this.delegate;
    ClassLoader classLoader = delegate.getClass().getClassLoader();
    try {
      Class<?> clazz = Class.forName(method.getDeclaringClass().getName(), true, classLoader);
      Class<?>[] parameterTypes = method.getParameterTypes();
      return clazz.getDeclaredMethod(method.getName(), parameterTypes).invoke(delegate, args);
    } catch (InvocationTargetException e) {
      // Rethrows the delegate's own exception instead of the reflection wrapper.
      throw e.getTargetException();
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException("Reflection failed for method " + method, e);
    }
  }
}
