/*
 * Evaluates one decision node. It fetches the value of oprField, either from that field's handle
 * or from the data row at the field's readPos. It then tests the branches in insertion order and
 * takes the first match, or defaultBranch when none match. A matched branch either recurses into
 * its next node or becomes the final result, so one call walks a single path down the tree. The
 * same ConditionExecutionResult is passed along and collects the branches taken, any error and the
 * final result. Branches are keyed by their item key, and a duplicate key is rejected.
 */
package kd.fi.v2.fah.models.condition;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import kd.fi.v2.fah.constant.enums.ConditionOperatorCodeEnum;
import kd.fi.v2.fah.getvaluehandle.datainterface.IGetValueHandle;
import kd.fi.v2.fah.storage.IDataItemKey;

/***************************************************************************
 * 决策树中一个条件判断定义节点 * 
 ***************************************************************************/
public class FahConditionNode implements Serializable, IDataItemKey<String> {

    protected String nodeNumber;
    protected String oprField;   // 参与判断的字段编码，用于从lookupFields中查找字段
    /**
     * Insertion order is evaluation order, because _getConditionResult stops at the first matching
     * branch.
     */
    protected Map<Long, FahConditionBranch> branches = new LinkedHashMap<>(4);
    /**
     * The default branch is kept outside branches. It is tried only when no keyed branch matches,
     * and getAllBranches appends it last.
     */
    protected FahConditionBranch defaultBranch;

    public FahConditionNode() {
    }

    public FahConditionNode(String nodeNumber, String oprField) {
        this();
        this.nodeNumber = nodeNumber;
        this.oprField = oprField;
    }

    public FahConditionBranch addNodeBranch(Long branchId, ConditionOperatorCodeEnum oprType, Object oprValue, String nextNodeNo) {
        // The literal oprValue is passed with no result id, so this branch continues to
        // nextNodeNo.
        return addConditionBranch(new FahConditionBranch(oprType, oprValue, null, nextNodeNo, branchId));
    }

    public FahConditionBranch addNodeBranch2(Long branchId, ConditionOperatorCodeEnum oprType, int rowColumnIndex, String nextNodeNo) {
        // Takes a row column index in place of a literal. The builder supplies the seq of the
        // lookup field named as the operand.
        return addConditionBranch(new FahConditionBranch(oprType, rowColumnIndex, null, nextNodeNo, branchId));
    }

    public FahConditionBranch addResultBranch(Long branchId, ConditionOperatorCodeEnum oprType, Object oprValue, Long finalResultDvfCfgId) {
        // Carries finalResultDvfCfgId and no next node number, so matching this branch ends the
        // walk.
        return addConditionBranch(new FahConditionBranch(oprType, oprValue, finalResultDvfCfgId, null, branchId));
    }

    public FahConditionBranch addResultBranch2(Long branchId, ConditionOperatorCodeEnum oprType, int rowColumnIndex, Long finalResultDvfCfgId) {
        return addConditionBranch(new FahConditionBranch(oprType, rowColumnIndex, finalResultDvfCfgId, null, branchId));
    }

    public FahConditionBranch addConditionBranch(FahConditionBranch newBranch) {
        // A duplicate key returns null and keeps the existing branch. The new branch gets no
        // parent link in that case.
        if (branches.get(newBranch.getItemKey()) != null) {
            return null;
        }
        branches.put(newBranch.getItemKey(), newBranch);
        // Gives the branch a back-reference to this node.
        newBranch.set_parentNode(this);
        return newBranch;
    }

    public void forEachBranch(Consumer<FahConditionBranch> branchConsumer)
    {
        List<FahConditionBranch> allBranches = getAllBranches();
        if (allBranches != null && allBranches.isEmpty() == false) {
            // Delegates to every branch, including the default, through its own forEachBranch.
            allBranches.forEach(v -> v.forEachBranch(branchConsumer));
        }
    }

    @Override
    public String toString() {
        return "FahConditionNode{" + "nodeNumber=" + nodeNumber + ", oprField='" + oprField + '\'' + ", branches=" + branches + '}';
    }

    @Override
    @JSONField(serialize=false)
    @JsonIgnore
    public String getItemKey() {
        // The key matches the number the builder uses in registeredNodes. It is excluded from
        // fastjson and Jackson output.
        return this.nodeNumber;
    }

    public ConditionExecutionResult getConditionResult(Object [] srcDataRow, Map<String, FahConditionField> lookupFields, ConditionExecutionResult outputResult) {
        FahConditionField srcField = lookupFields.get(oprField);
        // A missing lookup field records an error and ends this path without testing any branch.
        if (srcField == null)
            return outputResult.addError(String.format("Condition Field %s not found!", oprField));
        IGetValueHandle handle = srcField.getHandle();
        Object value;
        // A handle takes precedence over the row position. The row is then used only by the
        // branches themselves.
        if (handle != null) {
            value = handle.getValue(srcField.getValue(), srcField.getFieldAliasInfos());
        } else
            value = srcDataRow[srcField.getReadPos()];
        return _getConditionResult(value, srcDataRow, lookupFields, outputResult);
    }

    protected ConditionExecutionResult _getConditionResult(Object srcFieldValue, Object [] srcDataRow, Map<String, FahConditionField> lookupFields, ConditionExecutionResult outputResult) {
        // With no keyed branches the result is returned unchanged, and defaultBranch is not
        // consulted.
        if (branches == null || branches.isEmpty())
            return outputResult;

        FahConditionBranch foundBranch = null;
        for (FahConditionBranch branch : branches.values()) {
            // The row is passed too, so a branch built with a column index can compare against
            // another column of the same row.
            if (branch.isMatchCondition(srcFieldValue, srcDataRow)) {
                foundBranch = branch;
                // 记录匹配的条件，结果信息，作为信息缓存
                outputResult.addConditionBranch(this, branch);
                break;
            }
        }
        if (foundBranch == null)
            outputResult.addConditionBranch(this, foundBranch = this.defaultBranch);
        if (foundBranch != null)
        {
            // Recursion depth equals the length of the path taken, and each level appends to the
            // shared result.
            if (foundBranch.getNextNode() != null) //运行下一个条件节点值的判断
                return foundBranch.getNextNode().getConditionResult(srcDataRow, lookupFields, outputResult);
            else
                outputResult.setFinalResult(foundBranch);
        }
        // With no match and no default, no final result is set, so FahConditionTree goes on to its
        // next root node.
        return outputResult;
    }

    public String getOprField() {
        return oprField;
    }

    public void setOprField(String oprField) {
        this.oprField = oprField;
    }

    public Map<Long, FahConditionBranch> getBranches() {
        return branches;
    }

    public void setBranches(Map<Long, FahConditionBranch> branches) {
        this.branches = branches;
    }

    public String getNodeNumber() {
        return nodeNumber;
    }

    public void setNodeNumber(String nodeNumber) {
        this.nodeNumber = nodeNumber;
    }

    public FahConditionBranch getDefaultBranch() {
        return defaultBranch;
    }

    public void setDefaultBranch(FahConditionBranch defaultBranch) {
        this.defaultBranch = defaultBranch;
    }

    public List<FahConditionBranch> getAllBranches() {
        // A new list is built on each call, so callers may change it. The default branch always
        // comes last.
        List<FahConditionBranch> branchList = new LinkedList<>();
        if (branches != null) {
            branchList.addAll(branches.values());
        }
        if (defaultBranch != null)
            branchList.add(defaultBranch);
        return branchList;
    }
}
