/*
 * Models one changed rule field as a tree: head nodes group child entries added through addField,
 * while non-head nodes carry a name and its before and after values. getChangeInfo walks the tree
 * depth first, recursing only through head nodes and writing one line per non-head node, so a
 * head's own name never appears and a non-head node's children are never visited. Children live in
 * a LinkedList created on first use and shared by addField and the son-field accessors.
 */
package kd.fi.v2.fah.models.rulechange;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.fi.v2.fah.constant.enums.revisionlog.ChangeType;

/**
 * @Description: 规则修改字段
 */
public class RuleChangeField implements Serializable {

    /**
     * Neither constructor sets this and getChangeInfo never reads it; it only changes through
     * setNumber.
     */
    private String number;

    /**
     * 变更字段别名
     */
    private String name;

    /**
     * 变更前数据别名（别名）
     */
    private String beforeAliaxValue;

    /**
     * 变更前数据
     */
    private String beforeValue;

    /**
     * 变更后数据别名（别名）
     */
    private String afterAliaxValue;

    /**
     * 变更后数据
     */
    private String afterValue;

    /**
     * 是否是表头
     */
    private boolean isHead = false;

    /**
     * 变动类型
     */
    private ChangeType changeType;


    /**
     * 子修改字段
     */
    private List<RuleChangeField> sonRuleChangeFields;

    /**
     * Appended after every non-head entry, so any non-empty result ends with a line break.
     */
    private final static String Default_TabEntry_String = "\n";


    /**
     * Returns this so additions chain, e.g. head.addField(a).addField(b); the list keeps insertion
     * order and duplicates.
     */
    public RuleChangeField addField(RuleChangeField son) {
        if (sonRuleChangeFields == null) {
            sonRuleChangeFields = new LinkedList<>();
        }
        sonRuleChangeFields.add(son);
        return this;

    }

    /**
     * Builds a leaf entry that getChangeInfo prints; number and both alias values stay null.
     */
    public RuleChangeField(String name, ChangeType changeType, String beforeValue, String afterValue) {
        this.name = name;
        this.changeType = changeType;
        this.isHead = false;
        this.beforeValue = beforeValue;
        this.afterValue = afterValue;
    }


    /**
     * 表头信息
     */
    public RuleChangeField(String name, boolean isHead) {
        // Head entries leave changeType and both values null, since getChangeInfo prints only
        // their children.
        this.name = name;
        this.isHead = isHead;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Typed as Object although the field is a String; a null value is printed as "null" by
     * getChangeInfo.
     */
    public Object getBeforeValue() {
        return beforeValue;
    }

    public void setBeforeValue(String beforeValue) {
        this.beforeValue = beforeValue;
    }

    public Object getAfterValue() {
        return afterValue;
    }

    public void setAfterValue(String afterValue) {
        this.afterValue = afterValue;
    }

    public boolean isHead() {
        return isHead;
    }

    public void setHead(boolean head) {
        isHead = head;
    }

    public ChangeType getChangeType() {
        return changeType;
    }

    public void setChangeType(ChangeType changeType) {
        this.changeType = changeType;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getBeforeAliaxValue() {
        return beforeAliaxValue;
    }

    public void setBeforeAliaxValue(String beforeAliaxValue) {
        this.beforeAliaxValue = beforeAliaxValue;
    }

    public String getAfterAliaxValue() {
        return afterAliaxValue;
    }

    public void setAfterAliaxValue(String afterAliaxValue) {
        this.afterAliaxValue = afterAliaxValue;
    }

    /**
     * Never returns null: a missing list is created and stored here, so callers may add to the
     * result directly, and a null passed to setSonRevisionFields is replaced on the next call.
     */
    public List<RuleChangeField> getSonRevisionFields() {
        if (sonRuleChangeFields == null) {
            sonRuleChangeFields = new LinkedList<>();
        }
        return sonRuleChangeFields;
    }

    public void setSonRevisionFields(List<RuleChangeField> sonRuleChangeFields) {
        this.sonRuleChangeFields = sonRuleChangeFields;
    }





    /**
     * 获得字段类型及其子字段的变更内容
     */
    public String getChangeInfo() {
        // Uses a new builder on each call; a head with no children gives an empty string.
        return getSonFieldInfos(this, new StringBuilder()).toString();
    }


    /**
     * Example: head H with leaves A ("x" to "y") and B ("1" to "2") gives A, From, "x" in quotes,
     * Update, "y" in quotes and a line break, then the same for B. Nested heads are walked in list
     * order. Both words are loaded through ResManager on every visit.
     */
    private StringBuilder getSonFieldInfos(RuleChangeField ruleChangeField, StringBuilder changeInfo) {
        String From = ResManager.loadKDString("从", "RevisionField_1", "fi-ai-formplugin");
        String Update = ResManager.loadKDString("更新为", "RevisionField_2", "fi-ai-formplugin");
        if (ruleChangeField.isHead()) {
            // 表头
            List<RuleChangeField> sonRuleChangeFields = ruleChangeField.getSonRevisionFields();
            for (RuleChangeField sonRuleChangeField : sonRuleChangeFields) {
                getSonFieldInfos(sonRuleChangeField, changeInfo);
            }
        } else {
            // 表体
            changeInfo.append(ruleChangeField.getName())
                    .append(From).append("\"").append(ruleChangeField.getBeforeValue()).append("\"")
                    .append(Update).append("\"").append(ruleChangeField.getAfterValue()).append("\"");
            changeInfo.append(Default_TabEntry_String);
        }
        return changeInfo;
    }

}
