/*
 * Gives typed access to a 21-column dispatch-rule record of table t_fah_evt_disp_rule. A static
 * SimpleBaseDTOMeta pairs each column name with a DataValueTypeEnum and reaches the base class
 * through getDtoMeta. The IDX_ constants are positions into that layout. Accessors read and write
 * through the inherited _getParamBufferColumnValue and _setParamBufferColumnValue by index. Most
 * getters cast the stored object directly, while the two Character getters convert it through
 * ObjectConverterFactory instead.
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
 * 工作表: fah_evt_disp_rule 事件调度配置
 * 
 */
@SuppressWarnings("unused")
public class FahEvtDispRule0DTOs extends AbstractBaseDTOCollection {

    /**
     * The table and entity names differ only by the t_ prefix. getTableName and getEntityName each
     * return one of them.
     */
    public final static String DTO_TableName = "t_fah_evt_disp_rule";
    public final static String DTO_EntityName = "fah_evt_disp_rule";

    /**
     * Positions 0 to 20, one per column. Each must match the entry at that index in both dtoMeta
     * arrays. For example, IDX_SerialNumber = 9 selects "serialNumber" with type Int, and
     * IDX_txtattr10 = 20 is the last of the 21 entries.
     */
    public final static int IDX_Id = 0;
    public final static int IDX_DispatchId = 1;
    public final static int IDX_OrgId = 2;
    public final static int IDX_ValueZone = 3;
    public final static int IDX_DispGrp = 4;
    public final static int IDX_HashCode = 5;
    public final static int IDX_Enable = 6;
    public final static int IDX_EffectDate = 7;
    public final static int IDX_ExpireDate = 8;
    public final static int IDX_SerialNumber = 9;
    public final static int IDX_Status = 10;
    public final static int IDX_txtattr1 = 11;
    public final static int IDX_txtattr2 = 12;
    public final static int IDX_txtattr3 = 13;
    public final static int IDX_txtattr4 = 14;
    public final static int IDX_txtattr5 = 15;
    public final static int IDX_txtattr6 = 16;
    public final static int IDX_txtattr7 = 17;
    public final static int IDX_txtattr8 = 18;
    public final static int IDX_txtattr9 = 19;
    public final static int IDX_txtattr10 = 20;

    /**
     * The name array and the type array are parallel, with 21 entries each. Adding a column means
     * appending to both arrays and adding a matching IDX_ constant with its getter and setter.
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName,
            new String[]{"id", "dispatchId", "orgId", "valueZone", "dispGrp", "hashCode",
                    "enable", "effectDate", "expireDate", "serialNumber", "status", "txtattr1",
                    "txtattr2", "txtattr3", "txtattr4", "txtattr5", "txtattr6", "txtattr7",
                    "txtattr8", "txtattr9", "txtattr10",},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date,
                    DataValueTypeEnum.Date, DataValueTypeEnum.Int, DataValueTypeEnum.String,
                    DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String,
                    DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String,
                    DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String,
                    DataValueTypeEnum.String,});

    @Override
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    public FahEvtDispRule0DTOs() {
    }

    /**
     * Passes initSize unchanged to the superclass constructor.
     */
    public FahEvtDispRule0DTOs(int initSize) {
        super(initSize);
    }

    /**
     * Excluded from fastjson and Jackson serialization, as is every typed getter below, so none of
     * them becomes a JSON property.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * 调度规则
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // A direct cast: a stored value that is not a Long throws ClassCastException, and null is
        // returned as null. The same holds for every other cast getter with its own type.
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    /**
     * 调度资源
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId() {
        return (Long) _getParamBufferColumnValue(IDX_DispatchId);
    }

    public void setDispatchId(Long dispatchId) {
        _setParamBufferColumnValue(IDX_DispatchId, dispatchId);
    }

    /**
     * 核算组织
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) _getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    /**
     * 数据选择表达式
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getValueZone() {
        // valueZone is the String column at index 3, between the BaseProp columns orgId and
        // dispGrp.
        return (String) _getParamBufferColumnValue(IDX_ValueZone);
    }

    public void setValueZone(String valueZone) {
        _setParamBufferColumnValue(IDX_ValueZone, valueZone);
    }

    /**
     * 调度组
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispGrp() {
        // The meta types dispGrp as BaseProp, and the getter reads it back as a Long.
        return (Long) _getParamBufferColumnValue(IDX_DispGrp);
    }

    public void setDispGrp(Long dispGrp) {
        _setParamBufferColumnValue(IDX_DispGrp, dispGrp);
    }

    /**
     * 价值空间Hash
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getHashCode() {
        // Because it is named getHashCode, it does not override Object.hashCode(). The column is
        // typed BaseProp and cast to Long.
        return (Long) _getParamBufferColumnValue(IDX_HashCode);
    }

    public void setHashCode(Long hashCode) {
        _setParamBufferColumnValue(IDX_HashCode, hashCode);
    }

    /**
     * 是否启用
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getEnable() {
        // The meta types this column as String, but the getter returns Character. It does this by
        // passing the raw value to ObjectConverterFactory.getCharacter rather than casting it
        // directly.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }

    public void setEnable(Character enable) {
        // Stores the Character object itself at index 6.
        _setParamBufferColumnValue(IDX_Enable, enable);
    }

    /**
     * 生效日期
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getEffectDate() {
        // Cast to java.util.Date, so a subclass such as java.sql.Timestamp also passes the cast.
        return (Date) _getParamBufferColumnValue(IDX_EffectDate);
    }

    public void setEffectDate(Date effectDate) {
        _setParamBufferColumnValue(IDX_EffectDate, effectDate);
    }

    /**
     * 失效日期
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExpireDate() {
        // Paired with getEffectDate: both columns are typed Date in the meta, at positions 7 and
        // 8.
        return (Date) _getParamBufferColumnValue(IDX_ExpireDate);
    }

    public void setExpireDate(Date expireDate) {
        _setParamBufferColumnValue(IDX_ExpireDate, expireDate);
    }

    /**
     * 顺序
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSerialNumber() {
        // Typed Int in the meta and cast to Integer, so a stored Long would fail the cast.
        return (Integer) _getParamBufferColumnValue(IDX_SerialNumber);
    }

    public void setSerialNumber(Integer serialNumber) {
        _setParamBufferColumnValue(IDX_SerialNumber, serialNumber);
    }

    /**
     * 状态
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getStatus() {
        // Takes the same path as getEnable: the String-typed status column at index 10 is returned
        // as a Character through ObjectConverterFactory.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
    }

    public void setStatus(Character status) {
        _setParamBufferColumnValue(IDX_Status, status);
    }

    /**
     * 文本属性1
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr1() {
        // The ten text attributes at positions 11 to 20 all follow this pattern: each is typed
        // String in the meta and cast to String on read.
        return (String) _getParamBufferColumnValue(IDX_txtattr1);
    }

    public void settxtattr1(String txtattr1) {
        _setParamBufferColumnValue(IDX_txtattr1, txtattr1);
    }

    /**
     * 文本属性2
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr2() {
        return (String) _getParamBufferColumnValue(IDX_txtattr2);
    }

    public void settxtattr2(String txtattr2) {
        _setParamBufferColumnValue(IDX_txtattr2, txtattr2);
    }

    /**
     * 文本属性3
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr3() {
        return (String) _getParamBufferColumnValue(IDX_txtattr3);
    }

    public void settxtattr3(String txtattr3) {
        _setParamBufferColumnValue(IDX_txtattr3, txtattr3);
    }

    /**
     * 文本属性4
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr4() {
        return (String) _getParamBufferColumnValue(IDX_txtattr4);
    }

    public void settxtattr4(String txtattr4) {
        _setParamBufferColumnValue(IDX_txtattr4, txtattr4);
    }

    /**
     * 文本属性5
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr5() {
        return (String) _getParamBufferColumnValue(IDX_txtattr5);
    }

    public void settxtattr5(String txtattr5) {
        _setParamBufferColumnValue(IDX_txtattr5, txtattr5);
    }

    /**
     * 文本属性6
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr6() {
        return (String) _getParamBufferColumnValue(IDX_txtattr6);
    }

    public void settxtattr6(String txtattr6) {
        _setParamBufferColumnValue(IDX_txtattr6, txtattr6);
    }

    /**
     * 文本属性7
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr7() {
        return (String) _getParamBufferColumnValue(IDX_txtattr7);
    }

    public void settxtattr7(String txtattr7) {
        _setParamBufferColumnValue(IDX_txtattr7, txtattr7);
    }

    /**
     * 文本属性8
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr8() {
        return (String) _getParamBufferColumnValue(IDX_txtattr8);
    }

    public void settxtattr8(String txtattr8) {
        _setParamBufferColumnValue(IDX_txtattr8, txtattr8);
    }

    /**
     * 文本属性9
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr9() {
        return (String) _getParamBufferColumnValue(IDX_txtattr9);
    }

    public void settxtattr9(String txtattr9) {
        _setParamBufferColumnValue(IDX_txtattr9, txtattr9);
    }

    /**
     * 文本属性10
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr10() {
        // Index 20 is the last position and matches the 21st entry of both meta arrays.
        return (String) _getParamBufferColumnValue(IDX_txtattr10);
    }

    public void settxtattr10(String txtattr10) {
        _setParamBufferColumnValue(IDX_txtattr10, txtattr10);
    }

}
