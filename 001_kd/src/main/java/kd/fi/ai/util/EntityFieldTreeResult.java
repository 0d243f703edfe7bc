/*
 * Holds two mutable lists that callers fill: the flat nodes of a field tree, and the keys found
 * not to be real fields.
 */
package kd.fi.ai.util;

import java.util.ArrayList;
import java.util.List;

import kd.bos.entity.tree.TreeNode;

/**
 * The flat node list of a field tree (EntityTreeUtil.buildBillTree links it into a tree) and the
 * field keys that are not real fields.
 */
public class EntityFieldTreeResult {

    /**
     * Created empty and never replaced. getNodes and getNonFields return these same lists, so
     * callers add to them directly.
     */
    private final List<TreeNode> nodes = new ArrayList<>();

    private final List<String> nonFields = new ArrayList<>();

    public List<TreeNode> getNodes() {
        return nodes;
    }

    public List<String> getNonFields() {
        return nonFields;
    }
}
