/*
 * Holds one registered dimension as a plain mutable record: where it came from (source id, alias,
 * number and name), its category, value type, field length, registration and group sequences,
 * enable flag, referenced base and assistant properties, and owning scheme. It also serves as an
 * IConvertFieldSegmentInfo and answers field-conversion queries from those same fields:
 * getConvertName returns the source number, getDataType the value type, and getFieldPrefix an
 * alias taken from the category. The constructors fill different subsets of the fields and the
 * setters fill the rest. Any field a constructor skips stays null, or 0 for the int fields, until
 * it is set.
 */
package kd.fi.vla.fah.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.sqlbuilder.qfilters.IConvertFieldSegmentInfo;
import kd.fi.vla.fah.constant.enums.cdc.DimCategoryEnum;
import kd.fi.vla.fah.constant.enums.vla.VLAFieldSourceTypeEnum;

public class FahCkRegDimModel implements IConvertFieldSegmentInfo {

    private Long id;
    private DimCategoryEnum dimCategory; // 注册维度分类
    private Date creatime;
    private Long srcDimId; // 基础资料ID（根据维度分类，可能为动态对象维度ID、创建方案ID）
    private String srcDimAlias; // 原基础资料别名
    private String srcDimNumber; // 原基础资料编码
    private String srcDimName; // 原基础资料名称
    private DataValueTypeEnum dimDataType; // 源值类型
    /**
     * Stays 0 when the five-argument constructor is used, because that constructor takes no
     * length; regSeq behaves the same way.
     */
    private int fieldLength;
    private int regSeq;
    /**
     * Boxed, so it can be null: only the full constructor and setEnable assign it, and callers
     * that unbox getEnable must allow for null.
     */
    private Boolean isEnable;
    private String refBaseProp;
    private Long refAssistProp;
    private String fieldDesc;
    private int grpRegSeq; // 维度组注册序号
    private String srcValueType; // 维度值类型：基本字段、创建方案类型
    private Long schemeId; // 所属的创建方案ID
    /**
     * No constructor assigns this field, so it stays null until setFieldSourceType is called.
     */
    private VLAFieldSourceTypeEnum fieldSourceType;

    public FahCkRegDimModel() {

    }

    /**
     * Minimal form carrying what field conversion reads: the number used as the convert name, the
     * category behind the prefix, the value type and the two referenced properties. id stays null,
     * and the length and sequences stay 0.
     */
    public FahCkRegDimModel(String srcDimNumber, DimCategoryEnum dimCategory, DataValueTypeEnum dimDataType,
                            String refBaseProp, Long refAssistProp) {
        this.dimCategory = dimCategory;
        this.srcDimNumber = srcDimNumber;
        this.dimDataType = dimDataType;
        this.refBaseProp = refBaseProp;
        this.refAssistProp = refAssistProp;
    }

    /**
     * Chains to the minimal constructor for the five shared fields, then adds the id, name,
     * length, sequence and description. srcDimId, alias, creation time, enable flag, group
     * sequence, value type string and scheme id stay unset.
     */
    public FahCkRegDimModel(Long id, DimCategoryEnum dimCategory, String srcDimNumber, String srcDimName,
                            DataValueTypeEnum dimDataType, int fieldLength, int regSeq,
                            String refBaseProp, Long refAssistProp, String fieldDesc) {
        this(srcDimNumber, dimCategory, dimDataType, refBaseProp, refAssistProp);
        this.id = id;
        this.srcDimName = srcDimName;
        this.fieldLength = fieldLength;
        this.regSeq = regSeq;
        this.fieldDesc = fieldDesc;
    }

    /**
     * Assigns every field directly rather than chaining, and takes the source id and alias but no
     * description. fieldDesc, creatime, isEnable, grpRegSeq, srcValueType and schemeId stay unset.
     */
    public FahCkRegDimModel(Long id, DimCategoryEnum dimCategory, Long srcDimId, String srcDimAlias, String srcDimNumber,
                            String srcDimName, DataValueTypeEnum dimDataType, int fieldLength, int regSeq,
                            String refBaseProp, Long refAssistProp) {
        this.id = id;
        this.dimCategory = dimCategory;
        this.srcDimId = srcDimId;
        this.srcDimAlias = srcDimAlias;
        this.srcDimNumber = srcDimNumber;
        this.srcDimName = srcDimName;
        this.dimDataType = dimDataType;
        this.fieldLength = fieldLength;
        this.regSeq = regSeq;
        this.refBaseProp = refBaseProp;
        this.refAssistProp = refAssistProp;
    }

    /**
     * Sets every field except fieldSourceType, which must be set afterwards through its setter.
     */
    public FahCkRegDimModel(Long id, DimCategoryEnum dimCategory, Date creatime, Long srcDimId, String srcDimAlias,
                            String srcDimNumber, String srcDimName, DataValueTypeEnum dimDataType, int fieldLength,
                            int regSeq, Boolean isEnable, String refBaseProp, Long refAssistProp, String fieldDesc,
                            int grpRegSeq, String srcValueType, Long schemeId) {
        this.id = id;
        this.dimCategory = dimCategory;
        this.creatime = creatime;
        this.srcDimId = srcDimId;
        this.srcDimAlias = srcDimAlias;
        this.srcDimNumber = srcDimNumber;
        this.srcDimName = srcDimName;
        this.dimDataType = dimDataType;
        this.fieldLength = fieldLength;
        this.regSeq = regSeq;
        this.isEnable = isEnable;
        this.refBaseProp = refBaseProp;
        this.refAssistProp = refAssistProp;
        this.fieldDesc = fieldDesc;
        this.grpRegSeq = grpRegSeq;
        this.srcValueType = srcValueType;
        this.schemeId = schemeId;
    }

    @Override
    public String toString() {
        // Lists every field, including fieldSourceType; a null value prints as "null" through
        // string concatenation instead of throwing.
        return "FahCkRegDimModel{" +
                "id=" + id +
                ", dimCategory=" + dimCategory +
                ", creatime=" + creatime +
                ", srcDimId=" + srcDimId +
                ", srcDimAlias=" + srcDimAlias +
                ", srcDimNumber=" + srcDimNumber +
                ", srcDimName=" + srcDimName +
                ", dimDataType=" + dimDataType +
                ", fieldLength=" + fieldLength +
                ", regSeq=" + regSeq +
                ", isEnable=" + isEnable +
                ", refBaseProp=" + refBaseProp +
                ", refAssitProp=" + refAssistProp +
                ", fieldDesc=" + fieldDesc +
                ", grpRegSeq=" + grpRegSeq +
                ", srcValueType=" + srcValueType +
                ", fieldSourceType=" + fieldSourceType +
                ", schemeId=" + schemeId +
                '}';
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public DimCategoryEnum getDimCategory() {
        return this.dimCategory;
    }

    /**
     * Excluded from both fastjson and Jackson output, so serializing the model writes no extra
     * derived property; getConvertName is excluded the same way.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getFieldPrefix() {
        // A null category gives an empty prefix instead of a NullPointerException; otherwise the
        // alias comes from the category's query field group.
        return this.dimCategory == null ? "" : this.dimCategory.getUJTab_QueryFieldGrp().getAlias();
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getConvertName() {
        // The source number doubles as the converted field name, so changing srcDimNumber changes
        // the name that conversion produces.
        return this.srcDimNumber;
    }

    /**
     * Returns the same value as getDimDataType, under the name the interface declares.
     */
    @Override
    public DataValueTypeEnum getDataType() {
        return dimDataType;
    }

    public void setDimCategory(DimCategoryEnum dimCategory) {
        this.dimCategory = dimCategory;
    }

    public Date getCreatime() {
        return this.creatime;
    }

    public void setCreatime(Date creatime) {
        this.creatime = creatime;
    }

    public Long getSrcDimId() {
        return this.srcDimId;
    }

    public void setSrcDimId(Long srcDimId) {
        this.srcDimId = srcDimId;
    }

    public String getSrcDimAlias() {
        return this.srcDimAlias;
    }

    public void setSrcDimAlias(String srcDimAlias) {
        this.srcDimAlias = srcDimAlias;
    }

    public String getSrcDimNumber() {
        return this.srcDimNumber;
    }

    public void setSrcDimNumber(String srcDimNumber) {
        this.srcDimNumber = srcDimNumber;
    }

    public String getSrcDimName() {
        return this.srcDimName;
    }

    public void setSrcDimName(String srcDimName) {
        this.srcDimName = srcDimName;
    }

    public DataValueTypeEnum getDimDataType() {
        return this.dimDataType;
    }

    public void setDimDataType(DataValueTypeEnum dimDataType) {
        this.dimDataType = dimDataType;
    }

    public int getFieldLength() {
        return this.fieldLength;
    }

    public void setFieldLength(int fieldLength) {
        this.fieldLength = fieldLength;
    }

    public int getRegSeq() {
        return this.regSeq;
    }

    public void setRegSeq(int regSeq) {
        this.regSeq = regSeq;
    }

    /**
     * Returns the boxed flag, which is null unless the full constructor or setEnable has run.
     */
    public Boolean getEnable() {
        return this.isEnable;
    }

    public void setEnable(Boolean enable) {
        isEnable = enable;
    }

    @Override
    public String getRefBaseProp() {
        return this.refBaseProp;
    }

    public void setRefBaseProp(String refBaseProp) {
        this.refBaseProp = refBaseProp;
    }

    @Override
    public Long getRefAssistProp() {
        return refAssistProp;
    }

    public void setRefAssistProp(Long refAssistProp) {
        this.refAssistProp = refAssistProp;
    }

    public String getFieldDesc() {
        return this.fieldDesc;
    }

    public void setFieldDesc(String fieldDesc) {
        this.fieldDesc = fieldDesc;
    }

    public int getGrpRegSeq() {
        return this.grpRegSeq;
    }

    public void setGrpRegSeq(int grpRegSeq) {
        this.grpRegSeq = grpRegSeq;
    }

    public String getSrcValueType() {
        return this.srcValueType;
    }

    public void setSrcValueType(String srcValueType) {
        this.srcValueType = srcValueType;
    }

    public Long getSchemeId() {
        return this.schemeId;
    }

    public void setSchemeId(Long schemeId) {
        this.schemeId = schemeId;
    }

    public VLAFieldSourceTypeEnum getFieldSourceType() {
        return this.fieldSourceType;
    }

    public void setFieldSourceType(VLAFieldSourceTypeEnum fieldSourceType) {
        this.fieldSourceType = fieldSourceType;
    }

}
