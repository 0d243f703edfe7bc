// Stand-in for the host platform's kd.bos.service.DispatchService: calls factory.getService(name).method(args) by reflection, in this JVM.
package kd.bos.service;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DispatchService {
    public Object invoke(String factoryClassName, String serviceName, String methodName, Object... args) throws Exception {
        Object service = Class.forName(factoryClassName).getMethod("getService", String.class).invoke(null, serviceName);
        if (service == null) {
            throw new IllegalArgumentException("No service " + serviceName + " in " + factoryClassName);
        }
        for (Method m : service.getClass().getMethods()) {
            if (m.getName().equals(methodName) && m.getParameterCount() == args.length) {
                try {
                    return m.invoke(service, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
                }
            }
        }
        throw new NoSuchMethodException(serviceName + "." + methodName + " with " + args.length + " arguments");
    }
}
