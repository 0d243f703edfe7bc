/*
 * Wraps rows of the t_fah_evt_disp_rule_tmp table in an AbstractBaseDTOCollection and exposes each
 * of its 23 columns through a typed getter and setter. Every accessor addresses its column by an
 * IDX_ constant, which is passed to the inherited _getParamBufferColumnValue or
 * _setParamBufferColumnValue. Those constants are valid only while they equal each column's
 * position in the static dtoMeta, whose names array and types array run in parallel. getDtoMeta
 * supplies that single shared layout to the base class. All public getters are annotated so that
 * fastjson and Jackson skip them during serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * <h1>实体源间表FahEvtDispRuleTmp对应的DTO集合</h1>
 * 数据库中也有一个表名为t_fah_evt_disp_rule_tmp
 */
public class FahEvtDispRuleTmp46DTOs extends AbstractBaseDTOCollection {

    /** 表名 */
    public static final String DTO_TableName = "t_fah_evt_disp_rule_tmp";

    /** 实体名 */
    public static final String DTO_EntityName = "fah_evt_disp_rule_tmp";

    /**
     * 主键(id)的索引值
     */
    public static final int IDX_Id = 0;

    /**
     * 事件匹配规则(dispatchId)的索引值
     */
    public static final int IDX_DispatchId = 1;

    /**
     * 组织(orgId)的索引值
     */
    public static final int IDX_OrgId = 2;

    /**
     * 条件区间(valueZone)的索引值
     */
    public static final int IDX_ValueZone = 3;

    /**
     * 分派规则组 id(dispGrp)的索引值
     */
    public static final int IDX_DispGrp = 4;

    /**
     * 区间唯一标识(hashCode)的索引值
     */
    public static final int IDX_HashCode = 5;

    /**
     * 是否有效(enable)的索引值
     */
    public static final int IDX_Enable = 6;

    /**
     * 生效日期(effectDate)的索引值
     */
    public static final int IDX_EffectDate = 7;

    /**
     * 失效日期(expireDate)的索引值
     */
    public static final int IDX_ExpireDate = 8;

    /**
     * 序号(SerialNumber)的索引值
     */
    public static final int IDX_SerialNumber = 9;

    /**
     * 状态(status)的索引值
     */
    public static final int IDX_status = 10;

    /**
     * 文本扩展属性1(txtattr1)的索引值
     */
    public static final int IDX_txtattr1 = 11;

    /**
     * 文本扩展属性2(txtattr2)的索引值
     */
    public static final int IDX_txtattr2 = 12;

    /**
     * 文本扩展属性3(txtattr3)的索引值
     */
    public static final int IDX_txtattr3 = 13;

    /**
     * 文本扩展属性4(txtattr4)的索引值
     */
    public static final int IDX_txtattr4 = 14;

    /**
     * 文本扩展属性5(txtattr5)的索引值
     */
    public static final int IDX_txtattr5 = 15;

    /**
     * 文本扩展属性6(txtattr6)的索引值
     */
    public static final int IDX_txtattr6 = 16;

    /**
     * 文本扩展属性7(txtattr7)的索引值
     */
    public static final int IDX_txtattr7 = 17;

    /**
     * 文本扩展属性8(txtattr8)的索引值
     */
    public static final int IDX_txtattr8 = 18;

    /**
     * 文本扩展属性9(txtattr9)的索引值
     */
    public static final int IDX_txtattr9 = 19;

    /**
     * 文本扩展属性10(txtattr10)的索引值
     */
    public static final int IDX_txtattr10 = 20;

    /**
     * 批次id(batchId)的索引值
     */
    public static final int IDX_BatchId = 21;

    /**
     * 增量变化类型(changeType)的索引值
     */
    public static final int IDX_ChangeType = 22;

    /**
     * The metadata object shared by all instances. Position i in the names array and position i in
     * the types array together describe the slot used by IDX_ value i. Worked example:
     * IDX_ValueZone is 3, and entry 3 is "valueZone" with type String, which getValueZone reads
     * with a String cast. Changing the order or length of either array misaligns every following
     * IDX_ constant unless they are renumbered together. The table-name argument is the same text
     * as DTO_TableName.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta
            .buildSimpleBaseDTOMeta("t_fah_evt_disp_rule_tmp",
                    new String[] {
                            "id",
                            "dispatchId",
                            "orgId",
                            "valueZone",
                            "dispGrp",
                            "hashCode",
                            "enable",
                            "effectDate",
                            "expireDate",
                            "serialNumber",
                            "status",
                            "txtattr1",
                            "txtattr2",
                            "txtattr3",
                            "txtattr4",
                            "txtattr5",
                            "txtattr6",
                            "txtattr7",
                            "txtattr8",
                            "txtattr9",
                            "txtattr10",
                            "batchId",
                            "changeType",
                    },
                    new DataValueTypeEnum[] {
                            DataValueTypeEnum.BaseProp, // 主键
                            DataValueTypeEnum.BaseProp, // 事件匹配规则
                            DataValueTypeEnum.BaseProp, // 组织
                            DataValueTypeEnum.String, // 条件区间
                            DataValueTypeEnum.BaseProp, // 分派规则组 id
                            DataValueTypeEnum.BaseProp, // 区间唯一标识
                            DataValueTypeEnum.String, // 是否有效
                            DataValueTypeEnum.Date, // 生效日期
                            DataValueTypeEnum.Date, // 失效日期
                            DataValueTypeEnum.Int, // 序号
                            DataValueTypeEnum.String, // 状态
                            DataValueTypeEnum.String, // 文本扩展属性1
                            DataValueTypeEnum.String, // 文本扩展属性2
                            DataValueTypeEnum.String, // 文本扩展属性3
                            DataValueTypeEnum.String, // 文本扩展属性4
                            DataValueTypeEnum.String, // 文本扩展属性5
                            DataValueTypeEnum.String, // 文本扩展属性6
                            DataValueTypeEnum.String, // 文本扩展属性7
                            DataValueTypeEnum.String, // 文本扩展属性8
                            DataValueTypeEnum.String, // 文本扩展属性9
                            DataValueTypeEnum.String, // 文本扩展属性10
                            DataValueTypeEnum.String, // 批次id
                            DataValueTypeEnum.String, // 增量变化类型
                    });

    /**
     * Hands initialCapacity straight to the AbstractBaseDTOCollection constructor, with no check
     * of its own on the value.
     */
    public FahEvtDispRuleTmp46DTOs(int initialCapacity) {
        super(initialCapacity);
    }

    /**
     * The empty body means the base class's no-argument constructor runs implicitly, so no initial
     * capacity is given.
     */
    public FahEvtDispRuleTmp46DTOs() {

    }

    /**
     * Supplies the static dtoMeta to the base class. Because the field is static and final, every
     * collection of this type reports the same column names, types and order.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Returns the constant entity name. With JSONField(serialize = false) and JsonIgnore, neither
     * fastjson nor Jackson writes it as an entityName property.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Returns the same table name that dtoMeta was built with, and is also kept out of JSON
     * output.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }



    /** ***************** 主键**START********************************** */

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // Casts slot 0 to Long. null is returned as null, and any non-Long object in the slot
        // raises ClassCastException here.
        return (Long)_getParamBufferColumnValue(IDX_Id);

    }

    public void setId(Long id) {
        // Passes the id, including null, to the base setter for slot 0 with no validation.
        _setParamBufferColumnValue(IDX_Id, id);

    }

    /** ***************** 主键**END********************************** */

    /** ***************** 事件匹配规则**START********************************** */

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId() {
        // Reads slot 1 ("dispatchId", BaseProp) as a Long, under the same cast rules as getId.
        return (Long)_getParamBufferColumnValue(IDX_DispatchId);

    }

    /**
     * Writes slot 1. The Long parameter type keeps it consistent with the getter's cast.
     */
    public void setDispatchId(Long dispatchId) {
        _setParamBufferColumnValue(IDX_DispatchId, dispatchId);

    }

    /** ***************** 事件匹配规则**END********************************** */

    /** ***************** 组织**START********************************** */

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        // Slot 2 ("orgId") is read with a Long cast.
        return (Long)_getParamBufferColumnValue(IDX_OrgId);

    }

    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);

    }

    /** ***************** 组织**END********************************** */

    /** ***************** 条件区间**START********************************** */

    @JSONField(serialize = false)
    @JsonIgnore
    public String getValueZone() {
        // Slot 3 is cast to String, matching its String entry in dtoMeta.
        return (String)_getParamBufferColumnValue(IDX_ValueZone);

    }

    public void setValueZone(String valueZone) {
        _setParamBufferColumnValue(IDX_ValueZone, valueZone);

    }

    /** ***************** 条件区间**END********************************** */

    /** ***************** 分派规则组 id**START********************************** */

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispGrp() {
        // Reads slot 4 ("dispGrp") as a Long.
        return (Long)_getParamBufferColumnValue(IDX_DispGrp);

    }

    public void setDispGrp(Long dispGrp) {
        _setParamBufferColumnValue(IDX_DispGrp, dispGrp);

    }

    /** ***************** 分派规则组 id**END********************************** */

    /** ***************** 区间唯一标识**START********************************** */

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getHashCode() {
        // Reads the hashCode column at slot 5 as a Long. This is a column accessor and does not
        // override Object.hashCode, which has a different name and returns int.
        return (Long)_getParamBufferColumnValue(IDX_HashCode);

    }

    public void setHashCode(Long hashCode) {
        _setParamBufferColumnValue(IDX_HashCode, hashCode);

    }

    /** ***************** 区间唯一标识**END********************************** */

    /** ***************** 是否有效**START********************************** */

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getEnable() {
        // Slot 6 is converted by ObjectConverterFactory.getCharacter instead of being cast, so the
        // stored object can be of a type other than Character. dtoMeta lists this column as
        // String.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));

    }

    public void setEnable(Character enable) {
        // Stores a Character in slot 6, which getEnable converts again when read.
        _setParamBufferColumnValue(IDX_Enable, enable);

    }

    /** ***************** 是否有效**END********************************** */

    /** ***************** 生效日期**START********************************** */

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getEffectDate() {
        // Casts slot 7 to java.util.Date. Subclasses such as java.sql.Timestamp also satisfy the
        // cast.
        return (Date)_getParamBufferColumnValue(IDX_EffectDate);

    }

    public void setEffectDate(Date effectDate) {
        _setParamBufferColumnValue(IDX_EffectDate, effectDate);

    }

    /** ***************** 生效日期**END********************************** */

    /** ***************** 失效日期**START********************************** */

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExpireDate() {
        // Reads slot 8 with the same Date cast as getEffectDate.
        return (Date)_getParamBufferColumnValue(IDX_ExpireDate);

    }

    public void setExpireDate(Date expireDate) {
        _setParamBufferColumnValue(IDX_ExpireDate, expireDate);

    }

    /** ***************** 失效日期**END********************************** */

    /** ***************** 序号**START********************************** */

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSerialNumber() {
        // Slot 9 is the single Int-typed column in dtoMeta. It is read with an Integer cast, so
        // storing a Long there would fail on read.
        return (Integer)_getParamBufferColumnValue(IDX_SerialNumber);

    }

    public void setSerialNumber(Integer serialNumber) {
        // Writes slot 9. The Integer parameter matches what getSerialNumber expects.
        _setParamBufferColumnValue(IDX_SerialNumber, serialNumber);

    }

    /** ***************** 序号**END********************************** */

    /** ***************** 状态**START********************************** */

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getstatus() {
        // Slot 10 is converted through ObjectConverterFactory.getCharacter, like getEnable and
        // getChangeType, rather than cast.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_status));

    }

    public void setstatus(Character status) {
        // Stores the status Character in slot 10.
        _setParamBufferColumnValue(IDX_status, status);

    }

    /** ***************** 状态**END********************************** */

    /** ***************** 文本扩展属性1**START********************************** */

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr1() {
        // Text columns txtattr1 to txtattr10 sit at slot 10 + N, so txtattr1 is slot 11 and
        // txtattr10 is slot 20. Each is read with a String cast.
        return (String)_getParamBufferColumnValue(IDX_txtattr1);

    }

    public void settxtattr1(String txtattr1) {
        // Writes slot 11. The remaining txtattr setters use the same slot rule.
        _setParamBufferColumnValue(IDX_txtattr1, txtattr1);

    }

    /** ***************** 文本扩展属性1**END********************************** */

    /** ***************** 文本扩展属性2**START********************************** */

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr2() {
        return (String)_getParamBufferColumnValue(IDX_txtattr2);

    }

    public void settxtattr2(String txtattr2) {
        _setParamBufferColumnValue(IDX_txtattr2, txtattr2);

    }

    /** ***************** 文本扩展属性2**END********************************** */

    /** ***************** 文本扩展属性3**START********************************** */

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr3() {
        return (String)_getParamBufferColumnValue(IDX_txtattr3);

    }

    public void settxtattr3(String txtattr3) {
        _setParamBufferColumnValue(IDX_txtattr3, txtattr3);

    }

    /** ***************** 文本扩展属性3**END********************************** */

    /** ***************** 文本扩展属性4**START********************************** */

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr4() {
        return (String)_getParamBufferColumnValue(IDX_txtattr4);

    }

    public void settxtattr4(String txtattr4) {
        _setParamBufferColumnValue(IDX_txtattr4, txtattr4);

    }

    /** ***************** 文本扩展属性4**END********************************** */

    /** ***************** 文本扩展属性5**START********************************** */

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr5() {
        return (String)_getParamBufferColumnValue(IDX_txtattr5);

    }

    public void settxtattr5(String txtattr5) {
        _setParamBufferColumnValue(IDX_txtattr5, txtattr5);

    }

    /** ***************** 文本扩展属性5**END********************************** */

    /** ***************** 文本扩展属性6**START********************************** */

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr6() {
        return (String)_getParamBufferColumnValue(IDX_txtattr6);

    }

    public void settxtattr6(String txtattr6) {
        _setParamBufferColumnValue(IDX_txtattr6, txtattr6);

    }

    /** ***************** 文本扩展属性6**END********************************** */

    /** ***************** 文本扩展属性7**START********************************** */

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr7() {
        return (String)_getParamBufferColumnValue(IDX_txtattr7);

    }

    public void settxtattr7(String txtattr7) {
        _setParamBufferColumnValue(IDX_txtattr7, txtattr7);

    }

    /** ***************** 文本扩展属性7**END********************************** */

    /** ***************** 文本扩展属性8**START********************************** */

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr8() {
        return (String)_getParamBufferColumnValue(IDX_txtattr8);

    }

    public void settxtattr8(String txtattr8) {
        _setParamBufferColumnValue(IDX_txtattr8, txtattr8);

    }

    /** ***************** 文本扩展属性8**END********************************** */

    /** ***************** 文本扩展属性9**START********************************** */

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr9() {
        return (String)_getParamBufferColumnValue(IDX_txtattr9);

    }

    public void settxtattr9(String txtattr9) {
        _setParamBufferColumnValue(IDX_txtattr9, txtattr9);

    }

    /** ***************** 文本扩展属性9**END********************************** */

    /** ***************** 文本扩展属性10**START********************************** */

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr10() {
        // Slot 20 closes the txtattr block, and batchId follows at slot 21.
        return (String)_getParamBufferColumnValue(IDX_txtattr10);

    }

    public void settxtattr10(String txtattr10) {
        _setParamBufferColumnValue(IDX_txtattr10, txtattr10);

    }

    /** ***************** 文本扩展属性10**END********************************** */

    /** ***************** 批次id**START********************************** */

    @JSONField(serialize = false)
    @JsonIgnore
    public String getBatchId() {
        // Reads slot 21 with a String cast. dtoMeta types batchId as String, not as BaseProp like
        // the id columns.
        return (String)_getParamBufferColumnValue(IDX_BatchId);

    }

    public void setBatchId(String batchId) {
        // Writes slot 21 as a String.
        _setParamBufferColumnValue(IDX_BatchId, batchId);

    }

    /** ***************** 批次id**END********************************** */

    /** ***************** 增量变化类型**START********************************** */

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getChangeType() {
        // Slot 22 is the final column in dtoMeta. It is read through
        // ObjectConverterFactory.getCharacter, returning a Character although the column is typed
        // String.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ChangeType));

    }

    public void setChangeType(Character changeType) {
        // Writes slot 22. A new column would need index 23 in both dtoMeta arrays and a matching
        // IDX_ constant.
        _setParamBufferColumnValue(IDX_ChangeType, changeType);

    }

    /** ***************** 增量变化类型**END********************************** */

}
