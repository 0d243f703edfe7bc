// Stand-in for the host platform's kd.bos.instance.Instance: this JVM's instance id and cluster name (system properties).
package kd.bos.instance;

import java.lang.management.ManagementFactory;

public final class Instance {
    private Instance() {}

    public static String getInstanceId() {
        return System.getProperty("kd.instance.id", ManagementFactory.getRuntimeMXBean().getName());
    }

    public static String getClusterName() { return System.getProperty("kd.cluster.name", "local"); }
}
