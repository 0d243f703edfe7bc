// Stand-in for the host platform's kd.bos.algo.env.jvm.JvmEnvironment: data sets computed in this JVM's memory.
package kd.bos.algo.env.jvm;

import kd.bos.algo.AlgoConfig;

public class JvmEnvironment {
    private final AlgoConfig config;

    public JvmEnvironment(AlgoConfig config) {
        this.config = config;
    }

    public AlgoConfig getConfig() { return config; }
}
