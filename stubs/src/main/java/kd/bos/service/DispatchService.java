// Stand-in for the host platform's kd.bos.service.DispatchService: calls factory.getService(name).method(args) by reflection, in this JVM.
package kd.bos.service;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DispatchService {
    /** Runtime failures of the service pass through as they are; other failures come wrapped in a RuntimeException. */
    public Object invoke(String factoryClassName, String serviceName, String methodName, Object... args) {
        try {
            Object service = Class.forName(factoryClassName).getMethod("getService", String.class).invoke(null, serviceName);
            if (service == null) {
                throw new IllegalArgumentException("No service " + serviceName + " in " + factoryClassName);
            }
            for (Method m : service.getClass().getMethods()) {
                if (m.getName().equals(methodName) && m.getParameterCount() == args.length) {
                    return m.invoke(service, args);
                }
            }
            throw new IllegalArgumentException("No method " + serviceName + "." + methodName + " with " + args.length + " arguments");
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
