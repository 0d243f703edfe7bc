// Stand-in for the host platform's kd.bos.service.lookup.ServiceLookup: everything runs in this JVM, so every app is served locally.
package kd.bos.service.lookup;

import kd.bos.service.ServiceFactory;

public final class ServiceLookup {
    private ServiceLookup() {}

    /** The app that serves appId's services: the app itself. */
    public static String getServiceAppId(String appId) { return appId; }

    public static Object lookup(Class<?> serviceType, String appId) { return ServiceFactory.getService(serviceType); }
}
