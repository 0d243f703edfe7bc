// Stand-in for the host platform's kd.bos.servicehelper.DispatchServiceHelper: calls a business service by name
// in-process, through the project's kd.fi.ai.servicehelper.ServiceFactory.getService(name) (found by reflection).
package kd.bos.servicehelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DispatchServiceHelper {
    private static final String FACTORY = "kd.fi.ai.servicehelper.ServiceFactory";

    /**
     * cloudId and appId are ignored here, so the service is found by its name alone in this JVM,
     * while the host uses them to route the call to that app.
     */
    public static Object invokeBizService(String cloudId, String appId, String serviceName, String methodName, Object... params) {
        Object[] args = params == null ? new Object[0] : params;
        try {
            Object service = Class.forName(FACTORY).getMethod("getService", String.class).invoke(null, serviceName);
            for (Method m : service.getClass().getMethods()) {
                if (m.getName().equals(methodName) && m.getParameterCount() == args.length && accepts(m.getParameterTypes(), args)) {
                    return m.invoke(service, args);
                }
            }
            throw new IllegalArgumentException("No method " + methodName + " with " + args.length + " arguments on service " + serviceName);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof RuntimeException) throw (RuntimeException) t;
            if (t instanceof Error) throw (Error) t;
            throw new IllegalStateException(t);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot call " + serviceName + "." + methodName + ": " + e, e);
        }
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i].isPrimitive() ? java.lang.invoke.MethodType.methodType(types[i]).wrap().returnType() : types[i];
            if (args[i] != null && !t.isInstance(args[i])) return false;
            if (args[i] == null && types[i].isPrimitive()) return false;
        }
        return true;
    }
}
