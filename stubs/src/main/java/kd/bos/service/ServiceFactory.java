// Stand-in for the host platform's kd.bos.service.ServiceFactory: one shared instance per service type.
package kd.bos.service;

import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.coderule.CodeRuleServiceImpl;
import kd.bos.coderule.api.ICodeRuleService;
import kd.bos.org.api.IOrgService;
import kd.bos.org.api.OrgServiceImpl;

public final class ServiceFactory {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private ServiceFactory() {}

    /** Built-in stand-ins for the host's services; other types through java.util.ServiceLoader or a public no-arg constructor. */
    public static <T> T getService(Class<T> type) {
        return type.cast(SERVICES.computeIfAbsent(type, t -> {
            if (t == ICodeRuleService.class) {
                return new CodeRuleServiceImpl();
            }
            if (t == IOrgService.class) {
                return new OrgServiceImpl();
            }
            for (Object s : ServiceLoader.load(t)) {
                return s;
            }
            try {
                return t.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No service for " + t.getName(), e);
            }
        }));
    }
}
