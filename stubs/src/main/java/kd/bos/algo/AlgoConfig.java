// Stand-in for the host platform's kd.bos.algo.AlgoConfig: settings of a data set computation (its name).
package kd.bos.algo;

public class AlgoConfig {
    private final String name;

    public AlgoConfig(String name) {
        this.name = name;
    }

    public String getName() { return name; }
}
