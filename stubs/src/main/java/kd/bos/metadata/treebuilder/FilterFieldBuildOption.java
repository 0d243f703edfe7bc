// Stand-in for the host platform's kd.bos.metadata.treebuilder.FilterFieldBuildOption: which entities' fields a filter offers.
package kd.bos.metadata.treebuilder;

import java.util.ArrayList;
import java.util.List;

public class FilterFieldBuildOption {
    private final List<String> selectedEntity = new ArrayList<>();
    private boolean compatibleProductMode;

    /** Entity keys whose fields are offered; empty means all entities. */
    public List<String> getSelectedEntity() { return selectedEntity; }

    public boolean isCompatibleProductMode() { return compatibleProductMode; }

    public void setCompatibleProductMode(boolean compatibleProductMode) { this.compatibleProductMode = compatibleProductMode; }
}
