// Stand-in for the host platform's kd.bos.entity.plugin.PreparePropertysEventArgs: fields an operation plug-in wants loaded.
package kd.bos.entity.plugin;

import java.util.ArrayList;
import java.util.List;

public class PreparePropertysEventArgs {
    private final List<String> fieldKeys = new ArrayList<>();

    public List<String> getFieldKeys() { return fieldKeys; }
}
