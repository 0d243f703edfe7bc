/*
 * A mutable holder of one accounting rule's data, created with the no-argument constructor and
 * filled through setters. Source-data groups are collected through addXlaRuleSourceDataGroup onto
 * a list that starts empty, or the whole list is replaced through setXlaRuleSourceDataGroup.
 * Getter and setter pairs exist for every field, so each field appears as a bean property.
 */
package kd.fi.v2.fah.models.xla;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 分录(XLA)规则模型: the accounting rule that applies to an event rule, as the engine uses it: the
 * rule's head data, the source bill entity, whether its lines are complete, and the source-data
 * groups with their accounting purposes. Cached by rule id (as JSON).
 */
public class XLARuleModelConfig implements Serializable {
    /**
     * The boxed fields (id, enable, eventRuleId, creator, modifier and the rest) stay null until
     * set, so readers must allow for null. enable in particular can be true, false or null.
     */
    private Long id;
    private String number;
    private String name;
    private String status;
    private Boolean enable;
    private Long eventRuleId;
    private Long creator;
    private Date createTime;
    private Long modifier;
    private Date modifyTime;
    private String billEntityName;
    /**
     * A primitive, so it is false until set.
     */
    private boolean completeLine;
    /**
     * Starts as an empty list so that addXlaRuleSourceDataGroup works without a prior set. Groups
     * keep the order they were added in.
     */
    private List<XLARuleSourceDataGroup> xlaRuleSourceDataGroup = new ArrayList<>();

    public void addXlaRuleSourceDataGroup(XLARuleSourceDataGroup group) {
        // Adds to whatever list is current. After setXlaRuleSourceDataGroup that is the caller's
        // own list, and after setting null this call throws NullPointerException.
        xlaRuleSourceDataGroup.add(group);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public Long getEventRuleId() {
        return eventRuleId;
    }

    public void setEventRuleId(Long eventRuleId) {
        this.eventRuleId = eventRuleId;
    }

    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Long getModifier() {
        return modifier;
    }

    public void setModifier(Long modifier) {
        this.modifier = modifier;
    }

    public Date getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getBillEntityName() {
        return billEntityName;
    }

    public void setBillEntityName(String billEntityName) {
        this.billEntityName = billEntityName;
    }

    public boolean getCompleteLine() {
        return completeLine;
    }

    public void setCompleteLine(boolean completeLine) {
        this.completeLine = completeLine;
    }

    /**
     * Returns the list itself, so callers can add or remove groups directly.
     */
    public List<XLARuleSourceDataGroup> getXlaRuleSourceDataGroup() {
        return xlaRuleSourceDataGroup;
    }

    /**
     * Stores the given list itself, not a copy.
     */
    public void setXlaRuleSourceDataGroup(List<XLARuleSourceDataGroup> xlaRuleSourceDataGroup) {
        this.xlaRuleSourceDataGroup = xlaRuleSourceDataGroup;
    }
}
