/*
 * Groups the inputs for building event results into one value object: dispatch and rule ids with
 * their versions, the bill type, the source entry and the source system. Equality and hash cover
 * all eight fields, so an instance can act as a map key or set element to deduplicate tasks.
 * toString renders the object as JSON.
 */
package kd.fi.v2.fah.event;

import com.alibaba.fastjson.JSON;

import java.util.Objects;

/**
 * 生成事件结果的参数
 */
public class FahDisResEvtTaskParam {


    private Long dispatchId;

    /**
     * Both constructors that take ids set this to 0; only the no-argument constructor leaves it
     * null.
     */
    private Integer dispatchVersion;

    private Long genRuleId;

    private Integer genRuleVersion;

    private String billType;

    private String sourceEntry;

    private Long srcSysType;

    private Long srcSysId;

    public FahDisResEvtTaskParam() {
    }

    /**
     * Sets both versions to 0, whatever ids are passed.
     */
    public FahDisResEvtTaskParam(Long dispatchId, Long genRuleId, String billType, String sourceEntry, Long srcSysType, Long srcSysId) {
        this.dispatchId = dispatchId;
        this.dispatchVersion = 0;
        this.genRuleId = genRuleId;
        this.genRuleVersion = 0;
        this.billType = billType;
        this.sourceEntry = sourceEntry;
        this.srcSysType = srcSysType;
        this.srcSysId = srcSysId;
    }

    /**
     * Leaves genRuleId, genRuleVersion, srcSysType and srcSysId null. Example: (5, "b", "e") here
     * is not equal to the six-argument form (5, null, "b", "e", null, null), because
     * genRuleVersion is null here and 0 there.
     */
    public FahDisResEvtTaskParam(Long dispatchId, String billType, String sourceEntry) {
        this.dispatchId = dispatchId;
        this.dispatchVersion = 0;
        this.billType = billType;
        this.sourceEntry = sourceEntry;
    }

    public Long getDispatchId() {
        return dispatchId;
    }

    public void setDispatchId(Long dispatchId) {
        this.dispatchId = dispatchId;
    }

    public Integer getDispatchVersion() {
        return dispatchVersion;
    }

    public void setDispatchVersion(Integer dispatchVersion) {
        this.dispatchVersion = dispatchVersion;
    }

    public Long getGenRuleId() {
        return genRuleId;
    }

    public void setGenRuleId(Long genRuleId) {
        this.genRuleId = genRuleId;
    }

    public Integer getGenRuleVersion() {
        return genRuleVersion;
    }

    public void setGenRuleVersion(Integer genRuleVersion) {
        this.genRuleVersion = genRuleVersion;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getSourceEntry() {
        return sourceEntry;
    }

    public void setSourceEntry(String sourceEntry) {
        this.sourceEntry = sourceEntry;
    }

    public Long getSrcSysType() {
        return srcSysType;
    }

    public void setSrcSysType(Long srcSysType) {
        this.srcSysType = srcSysType;
    }

    public Long getSrcSysId() {
        return srcSysId;
    }

    public void setSrcSysId(Long srcSysId) {
        this.srcSysId = srcSysId;
    }

    /**
     * An exact class match is required, so a subclass instance never equals a base instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        FahDisResEvtTaskParam that = (FahDisResEvtTaskParam) o;
        return Objects.equals(dispatchId, that.dispatchId)
                && Objects.equals(dispatchVersion, that.dispatchVersion)
                && Objects.equals(genRuleId, that.genRuleId)
                && Objects.equals(genRuleVersion, that.genRuleVersion)
                && Objects.equals(billType, that.billType)
                && Objects.equals(sourceEntry, that.sourceEntry)
                && Objects.equals(srcSysType, that.srcSysType)
                && Objects.equals(srcSysId, that.srcSysId);
    }

    @Override
    public int hashCode() {
        // Uses the same eight fields as equals, so equal objects get equal hashes. A setter call
        // changes the hash, so do not change an instance while it sits in a hashed collection.
        return Objects.hash(dispatchId, dispatchVersion, genRuleId, genRuleVersion, billType, sourceEntry, srcSysType, srcSysId);
    }

    @Override
    public String toString() {
        // Serializes through fastjson's JSON.toJSONString, so the text reflects the values the
        // getters return.
        return JSON.toJSONString(this);
    }
}
