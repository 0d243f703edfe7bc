/*
 * Assembles a condition tree from flat branch definitions. Each call names a node, its operand
 * field and either a final result id or the number of the next node. registeredNodes holds every
 * node by number. rootNodes holds the nodes that no branch points to yet. waitLinkBranches parks
 * branches whose target node has not been added, keyed by the target number. addNode links a node
 * to a parked parent branch and links the node's own branches to targets already registered, so
 * nodes may arrive in any order. build copies the lookup fields and re-keys the roots by oprField
 * into a new FahConditionTree.
 */
package kd.fi.v2.fah.models.condition;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.constant.enums.ConditionOperatorCodeEnum;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;

public class FahConditionTreeBuilder {

    protected Map<String /*nodeNo*/, FahConditionNode> rootNodes; 
    protected Map<String /*nodeNo*/, FahConditionNode> registeredNodes;      // 所有注册的节点
    /**
     * Only one branch can wait for a given target number. A different second branch aimed at the
     * same unregistered node makes addNode throw.
     */
    protected Map<String /*nextNodeId*/, FahConditionBranch> waitLinkBranches;     // 因为包含[nextNodeId] 而等待连接关联到下级NodeId 的条件
    protected Map<String, FahConditionField> lookupFields;

    public FahConditionTreeBuilder()
    {
        rootNodes = new LinkedHashMap<>(4);
        registeredNodes = new LinkedHashMap<>(4);
        waitLinkBranches = new LinkedHashMap<>(4);
        lookupFields = new LinkedHashMap<>(4);
    }

    public Map<String, FahConditionField> getLookupFields() {
        return lookupFields;
    }

    public FahConditionField registerLookupField(String fieldNum, DataValueTypeEnum fieldDataType) {
        // Passes the current size as seq, so readPos equals seq unless the field is a duplicate.
        return registerLookupField(new FahConditionField(this.lookupFields.size(), fieldNum, fieldDataType));
    }

    public FahConditionField registerLookupField(@NotNull FahConditionField conditionField) {
        if (this.lookupFields.containsKey(conditionField.getFieldNum())) {
            return null;
        }
        // seq becomes the current count, and a negative readPos is replaced by it.
        conditionField.setSeq(this.lookupFields.size());
        if (conditionField.getReadPos() < 0)
            conditionField.setReadPos(conditionField.getSeq());
        this.lookupFields.put(conditionField.getFieldNum(), conditionField);
        return conditionField;
    }

    public boolean addNodeBranch(Long branchId, String nodeNumber, String oprField, ConditionOperatorCodeEnum oprType, boolean oprValueFromDataRow, Object oprValue, DataValueTypeEnum oprValueType, Long finalResultValue) {
        // An unseen operand field is registered with seq and readPos equal to the current count. A
        // duplicate is silently kept.
        if (this.lookupFields.containsKey(oprField) == false) {
            FahConditionField oprConditionField = new FahConditionField(this.lookupFields.size(), oprField, oprValueType);
            this.lookupFields.put(oprField, oprConditionField);
        }
        // Repeated calls with the same nodeNumber add branches to one node. That node keeps the
        // oprField of its first call.
        FahConditionNode node = registeredNodes.get(nodeNumber);
        boolean isNewNode = (node == null);
        if (isNewNode)
        {
            node = new FahConditionNode(nodeNumber, oprField);
        }

        if (oprValueFromDataRow) {
            // Here oprValue is a field number, not a literal. That field is registered if new, and
            // its seq is the column the branch compares against.
            FahConditionField field = this.lookupFields.get(oprValue);
            if (field == null)
            {
                field = new FahConditionField(this.lookupFields.size(), (String) oprValue, oprValueType);
                this.lookupFields.put(field.getFieldNum(), field);
            }
            node.addResultBranch2(branchId, oprType, field.getSeq(), finalResultValue);
        }
        else
        {
            if (oprType == ConditionOperatorCodeEnum.In || oprType == ConditionOperatorCodeEnum.Not_In)
            {
                // For In and Not_In, the literal arrives as a JSON string and is parsed into a
                // List. Other operators keep oprValue as given.
                oprValue = FahSerializeHelper.fromJsonString((String)oprValue, List.class);
            }
            node.addResultBranch(branchId, oprType, oprValue, finalResultValue);
        }
        // addNode attaches the node to any waiting parent and links or parks its branches. For an
        // existing node it scans all of its branches again.
        this.addNode(node);
        return true;
    }

    public boolean addNodeBranch(Long branchId, String nodeNumber, String oprField, ConditionOperatorCodeEnum oprType, boolean oprValueFromDataRow, Object oprValue, DataValueTypeEnum oprValueType, String nextNodeNumber) {
        if (this.lookupFields.containsKey(oprField) == false) {
            FahConditionField oprConditionField = new FahConditionField(this.lookupFields.size(), oprField, oprValueType);
            this.lookupFields.put(oprField, oprConditionField);
        }
        FahConditionNode node = registeredNodes.get(nodeNumber);
        boolean isNewNode = (node == null);
        if (isNewNode)
        {
            node = new FahConditionNode(nodeNumber, oprField);
        }

        if (oprValueFromDataRow) {
            FahConditionField field = this.lookupFields.get(oprValue);
            if (field == null)
            {
                field = new FahConditionField(this.lookupFields.size(), (String) oprValue, oprValueType);
                this.lookupFields.put(field.getFieldNum(), field);
            }
            node.addNodeBranch2(branchId, oprType, field.getSeq(), nextNodeNumber);
        }
        else
        {
            // Unlike the result overload, this one passes an In or Not_In literal through without
            // JSON parsing.
            node.addNodeBranch(branchId, oprType, oprValue, nextNodeNumber);
        }
        this.addNode(node);
        return true;
    }

    public boolean addDefaultNodeBranch(Long branchId, String nodeNumber, Long finalResultValue) {
        FahConditionNode node = registeredNodes.get(nodeNumber);
        // A default branch can only be attached to a node that is already registered.
        if (node == null) {
            return false;
        }

        // The result default uses the Skip operator and has no next node, so addNode is not needed
        // here.
        node.setDefaultBranch(new FahConditionBranch(ConditionOperatorCodeEnum.Skip, null, finalResultValue, null, branchId));
        return true;
    }

    public boolean addDefaultNodeBranch(Long branchId, String nodeNumber, String nextNodeNumber) {
        FahConditionNode node = registeredNodes.get(nodeNumber);
        if (node == null) {
            return false;
        }

        node.setDefaultBranch(new FahConditionBranch(ConditionOperatorCodeEnum.Skip, null, null, nextNodeNumber, branchId));
        // Calls addNode so that the default's next node number is linked, or parked until that
        // node is added.
        this.addNode(node);
        return true;
    }


    public boolean addNode(@NotNull FahConditionNode node) {
        String curNodeNo = node.getNodeNumber();
        boolean isNewNode = (registeredNodes.containsKey(curNodeNo) == false);
        if (isNewNode) {
            registeredNodes.put(curNodeNo, node);
        }

        //1. 检查是否有等待连接的条件分支
        FahConditionBranch parentBranch = waitLinkBranches.remove(curNodeNo);
        if (parentBranch != null) {
            parentBranch.setNextNode(node);
        }
        else if (isNewNode || rootNodes.containsKey(curNodeNo))
        {
            rootNodes.put(curNodeNo, node);
        }

        if (node.getAllBranches().isEmpty() == false) {
            for (FahConditionBranch branch : node.getAllBranches()) {
                String nextNodeNo;
                // 2. 只对有引用下级NodeId的条件处理，如果直接包含结果值的不需要处理
                if ((nextNodeNo = branch.getNextNodeNo()) != null) {
                    FahConditionNode nextNode;
                    // 2.1 存在相应的NodeId, 创建Branch到下级node的连接
                    if ((nextNode = registeredNodes.get(nextNodeNo)) != null) {
                        branch.set_refNextNode(nextNode);
                        // 这些下级Node，不是作为顶级Node, 从[rootNodes] 去除
                        rootNodes.remove(nextNodeNo);
                        continue;
                    }
                    // 2.2 没有找到相应的NodeId ，放到等待区域
                    if (waitLinkBranches.containsKey(nextNodeNo) && waitLinkBranches.get(nextNodeNo) != branch) {
                        throw new IllegalArgumentException(String.format("Found Duplicate Waiting NodeId:%s, on add new node:%s", nextNodeNo, node));
                    }
                    waitLinkBranches.put(nextNodeNo, branch);
                }
            }
        }
        return true;
    }

    /**
     * Does the same linking as addNode but does not register the node. It always makes an
     * unparented node a root, and it throws on any existing waiting entry, even the same branch.
     */
    public boolean checkWaitingBranches(@NotNull FahConditionNode node) {
        String curNodeNo = node.getNodeNumber();
        //1. 检查是否有等待连接的条件分支
        FahConditionBranch parentBranch = waitLinkBranches.remove(curNodeNo);
        if (parentBranch != null) {
            parentBranch.setNextNode(node);
        }
        else
        {
            rootNodes.put(curNodeNo, node);
        }

        if (node.getAllBranches().isEmpty() == false) {
            for (FahConditionBranch branch : node.getAllBranches()) {
                String nextNodeNo;
                // 2. 只对有引用下级NodeId的条件处理，如果直接包含结果值的不需要处理
                if ((nextNodeNo = branch.getNextNodeNo()) != null) {
                    FahConditionNode nextNode;
                    // 2.1 存在相应的NodeId, 创建Branch到下级node的连接
                    if ((nextNode = registeredNodes.get(nextNodeNo)) != null) {
                        branch.set_refNextNode(nextNode);
                        // 这些下级Node，不是作为顶级Node, 从[rootNodes] 去除
                        rootNodes.remove(nextNodeNo);
                        continue;
                    }
                    // 2.2 没有找到相应的NodeId ，放到等待区域
                    if (waitLinkBranches.containsKey(nextNodeNo)) {
                        throw new IllegalArgumentException(String.format("Found Duplicate Waiting NodeId:%s, on add new node:%s", nextNodeNo, node));
                    }
                    waitLinkBranches.put(nextNodeNo, branch);
                }
            }
        }
        return true;
    }

    public FahConditionTree build(Long treeId) {
        FahConditionTree tree = new FahConditionTree();
        tree.setId(treeId);
        // Copies the map entries, so the tree and the builder share the same field objects.
        tree.getLookupFields().putAll(lookupFields);
        Map<String, FahConditionNode> rootBuf = tree.getRootNodes();
        for (FahConditionNode node : rootNodes.values()) {
            // Roots are re-keyed from node number to oprField. Two roots on the same field leave
            // only the later one in the tree.
            rootBuf.put(node.getOprField(), node);
        }
        return tree;
    }
}
