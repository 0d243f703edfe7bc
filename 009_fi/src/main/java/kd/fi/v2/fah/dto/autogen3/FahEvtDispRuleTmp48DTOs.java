package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Table: t_fah_evt_disp_rule_tmp
 * Table Description: 模板路由表
 */
public class FahEvtDispRuleTmp48DTOs extends AbstractBaseDTOCollection {

    /**
     * Passed to the column metadata below and returned by getTableName, so both name the same
     * table. FahEvtDispRuleTmp47DTOs declares the identical string, so the two collections address
     * one table with one column layout.
     */
    public static final String DTO_TableName = "t_fah_evt_disp_rule_tmp";
    /**
     * Returned only by getEntityName. The column metadata is built from the table name, not from
     * this value.
     */
    public static final String DTO_EntityName = "fah_evt_disp_rule_tmp";

    /**
     * FullName: id
     * Description: 主键
     * DataType: BaseProp
     */
    public static final int IDX_Id = 0;

    /**
     * FullName: dispatchId
     * Description: 模板ID
     * DataType: BaseProp
     */
    public static final int IDX_DispatchId = 1;

    /**
     * FullName: orgId
     * Description: 组织ID
     * DataType: BaseProp
     */
    public static final int IDX_OrgId = 2;

    /**
     * FullName: valueZone
     * Description: 取值域
     * DataType: String
     */
    public static final int IDX_ValueZone = 3;

    /**
     * FullName: dispGrp
     * Description: 组别
     * DataType: BaseProp
     */
    public static final int IDX_DispGrp = 4;

    /**
     * FullName: hashCode
     * Description: 哈希值
     * DataType: BaseProp
     */
    public static final int IDX_HashCode = 5;

    /**
     * FullName: enable
     * Description: 启用
     * DataType: String
     */
    public static final int IDX_Enable = 6;

    /**
     * FullName: effectDate
     * Description: 生效时间
     * DataType: Date
     */
    public static final int IDX_EffectDate = 7;

    /**
     * FullName: expireDate
     * Description: 失效时间
     * DataType: Date
     */
    public static final int IDX_ExpireDate = 8;

    /**
     * FullName: serialNumber
     * Description: 序号
     * DataType: Int
     */
    public static final int IDX_SerialNumber = 9;

    /**
     * FullName: status
     * Description: 状态
     * DataType: String
     */
    public static final int IDX_status = 10;

    /**
     * FullName: txtattr1
     * Description: 文本属性1
     * DataType: String
     */
    public static final int IDX_txtattr1 = 11;

    /**
     * FullName: txtattr2
     * Description: 文本属性2
     * DataType: String
     */
    public static final int IDX_txtattr2 = 12;

    /**
     * FullName: txtattr3
     * Description: 文本属性3
     * DataType: String
     */
    public static final int IDX_txtattr3 = 13;

    /**
     * FullName: txtattr4
     * Description: 文本属性4
     * DataType: String
     */
    public static final int IDX_txtattr4 = 14;

    /**
     * FullName: txtattr5
     * Description: 文本属性5
     * DataType: String
     */
    public static final int IDX_txtattr5 = 15;

    /**
     * FullName: txtattr6
     * Description: 文本属性6
     * DataType: String
     */
    public static final int IDX_txtattr6 = 16;

    /**
     * FullName: txtattr7
     * Description: 文本属性7
     * DataType: String
     */
    public static final int IDX_txtattr7 = 17;

    /**
     * FullName: txtattr8
     * Description: 文本属性8
     * DataType: String
     */
    public static final int IDX_txtattr8 = 18;

    /**
     * FullName: txtattr9
     * Description: 文本属性9
     * DataType: String
     */
    public static final int IDX_txtattr9 = 19;

    /**
     * FullName: txtattr10
     * Description: 文本属性10
     * DataType: String
     */
    public static final int IDX_txtattr10 = 20;

    /**
     * FullName: batchId
     * Description: 操作号
     * DataType: String
     */
    public static final int IDX_BatchId = 21;

    /**
     * FullName: changeType
     * Description: 操作类型
     * DataType: String
     */
    public static final int IDX_ChangeType = 22;

    /**
     * The name array and the type array are read by position, in parallel. Entry i of each must
     * describe the column whose IDX_ constant equals i. Both hold 23 entries, matching IDX_Id = 0
     * through IDX_ChangeType = 22. A new column has to be appended to both arrays, with an IDX_
     * constant equal to its position. Inserting one in the middle shifts every later index, so
     * IDX_txtattr1 = 11 would then read the status slot. Being static final, the metadata is built
     * once when the class initializes and is shared by every instance.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{"id","dispatchId","orgId","valueZone","dispGrp","hashCode","enable","effectDate","expireDate","serialNumber","status","txtattr1","txtattr2","txtattr3","txtattr4","txtattr5","txtattr6","txtattr7","txtattr8","txtattr9","txtattr10","batchId","changeType"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String});

    /**
     * Leaves the starting buffer size to the base class default.
     */
    public FahEvtDispRuleTmp48DTOs() {
        super();
    }

    /**
     * initialSize is passed unchanged to the base class constructor.
     */
    public FahEvtDispRuleTmp48DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Always returns the one static metadata instance, so every collection of this class sees the
     * same column names, types and order.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Hidden from both fastjson and Jackson output. Dropping either annotation makes that library
     * emit entityName as a property.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Same exclusion as getEntityName, keeping tableName out of fastjson and Jackson output.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * FullName: id
     * Description: 主键
     * DataType: BaseProp
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // The slot must hold a Long or null. Null passes through the cast, and any other type
        // throws ClassCastException here rather than at the setter. Like every column getter it is
        // hidden from JSON, while the setters carry no annotation.
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * FullName: id
     * Description: 主键
     * DataType: BaseProp
     */
    public void setId(Long id) {
        // Writes to slot 0, the position of "id" in the metadata name array. The index, not the
        // method name, decides the column.
        _setParamBufferColumnValue(IDX_Id, id);
    }

    /**
     * FullName: dispatchId
     * Description: 模板ID
     * DataType: BaseProp
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId() {
        return (Long) _getParamBufferColumnValue(IDX_DispatchId);
    }

    /**
     * FullName: dispatchId
     * Description: 模板ID
     * DataType: BaseProp
     */
    public void setDispatchId(Long dispatchId) {
        _setParamBufferColumnValue(IDX_DispatchId, dispatchId);
    }

    /**
     * FullName: orgId
     * Description: 组织ID
     * DataType: BaseProp
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) _getParamBufferColumnValue(IDX_OrgId);
    }

    /**
     * FullName: orgId
     * Description: 组织ID
     * DataType: BaseProp
     */
    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    /**
     * FullName: valueZone
     * Description: 取值域
     * DataType: String
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getValueZone() {
        return (String) _getParamBufferColumnValue(IDX_ValueZone);
    }

    /**
     * FullName: valueZone
     * Description: 取值域
     * DataType: String
     */
    public void setValueZone(String valueZone) {
        _setParamBufferColumnValue(IDX_ValueZone, valueZone);
    }

    /**
     * FullName: dispGrp
     * Description: 组别
     * DataType: BaseProp
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispGrp() {
        // dispGrp and hashCode are BaseProp columns too, so they are read as Long like the id
        // columns.
        return (Long) _getParamBufferColumnValue(IDX_DispGrp);
    }

    /**
     * FullName: dispGrp
     * Description: 组别
     * DataType: BaseProp
     */
    public void setDispGrp(Long dispGrp) {
        _setParamBufferColumnValue(IDX_DispGrp, dispGrp);
    }

    /**
     * FullName: hashCode
     * Description: 哈希值
     * DataType: BaseProp
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getHashCode() {
        return (Long) _getParamBufferColumnValue(IDX_HashCode);
    }

    /**
     * FullName: hashCode
     * Description: 哈希值
     * DataType: BaseProp
     */
    public void setHashCode(Long hashCode) {
        _setParamBufferColumnValue(IDX_HashCode, hashCode);
    }

    /**
     * FullName: enable
     * Description: 启用
     * DataType: String
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getEnable() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }

    /**
     * FullName: enable
     * Description: 启用
     * DataType: String
     */
    public void setEnable(Character enable) {
        // Stores the Character as given in slot 6.
        _setParamBufferColumnValue(IDX_Enable, enable);
    }

    /**
     * FullName: effectDate
     * Description: 生效时间
     * DataType: Date
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getEffectDate() {
        return (Date) _getParamBufferColumnValue(IDX_EffectDate);
    }

    /**
     * FullName: effectDate
     * Description: 生效时间
     * DataType: Date
     */
    public void setEffectDate(Date effectDate) {
        _setParamBufferColumnValue(IDX_EffectDate, effectDate);
    }

    /**
     * FullName: expireDate
     * Description: 失效时间
     * DataType: Date
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExpireDate() {
        return (Date) _getParamBufferColumnValue(IDX_ExpireDate);
    }

    /**
     * FullName: expireDate
     * Description: 失效时间
     * DataType: Date
     */
    public void setExpireDate(Date expireDate) {
        _setParamBufferColumnValue(IDX_ExpireDate, expireDate);
    }

    /**
     * FullName: serialNumber
     * Description: 序号
     * DataType: Int
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSerialNumber() {
        // Int columns map to Integer, not Long, so a Long in this slot would fail the cast.
        return (Integer) _getParamBufferColumnValue(IDX_SerialNumber);
    }

    /**
     * FullName: serialNumber
     * Description: 序号
     * DataType: Int
     */
    public void setSerialNumber(Integer serialNumber) {
        _setParamBufferColumnValue(IDX_SerialNumber, serialNumber);
    }

    /**
     * FullName: status
     * Description: 状态
     * DataType: String
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getstatus() {
        // Follows the same Character rule as getEnable. The lowercase name matches the IDX_status
        // constant and the "status" entry in the metadata.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_status));
    }

    /**
     * FullName: status
     * Description: 状态
     * DataType: String
     */
    public void setstatus(Character status) {
        _setParamBufferColumnValue(IDX_status, status);
    }

    /**
     * FullName: txtattr1
     * Description: 文本属性1
     * DataType: String
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr1() {
        return (String) _getParamBufferColumnValue(IDX_txtattr1);
    }

    /**
     * FullName: txtattr1
     * Description: 文本属性1
     * DataType: String
     */
    public void settxtattr1(String txtattr1) {
        _setParamBufferColumnValue(IDX_txtattr1, txtattr1);
    }

    /**
     * FullName: txtattr2
     * Description: 文本属性2
     * DataType: String
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr2() {
        return (String) _getParamBufferColumnValue(IDX_txtattr2);
    }

    /**
     * FullName: txtattr2
     * Description: 文本属性2
     * DataType: String
     */
    public void settxtattr2(String txtattr2) {
        _setParamBufferColumnValue(IDX_txtattr2, txtattr2);
    }

    /**
     * FullName: txtattr3
     * Description: 文本属性3
     * DataType: String
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr3() {
        return (String) _getParamBufferColumnValue(IDX_txtattr3);
    }

    /**
     * FullName: txtattr3
     * Description: 文本属性3
     * DataType: String
     */
    public void settxtattr3(String txtattr3) {
        _setParamBufferColumnValue(IDX_txtattr3, txtattr3);
    }

    /**
     * FullName: txtattr4
     * Description: 文本属性4
     * DataType: String
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr4() {
        return (String) _getParamBufferColumnValue(IDX_txtattr4);
    }

    /**
     * FullName: txtattr4
     * Description: 文本属性4
     * DataType: String
     */
    public void settxtattr4(String txtattr4) {
        _setParamBufferColumnValue(IDX_txtattr4, txtattr4);
    }

    /**
     * FullName: txtattr5
     * Description: 文本属性5
     * DataType: String
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr5() {
        return (String) _getParamBufferColumnValue(IDX_txtattr5);
    }

    /**
     * FullName: txtattr5
     * Description: 文本属性5
     * DataType: String
     */
    public void settxtattr5(String txtattr5) {
        _setParamBufferColumnValue(IDX_txtattr5, txtattr5);
    }

    /**
     * FullName: txtattr6
     * Description: 文本属性6
     * DataType: String
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr6() {
        return (String) _getParamBufferColumnValue(IDX_txtattr6);
    }

    /**
     * FullName: txtattr6
     * Description: 文本属性6
     * DataType: String
     */
    public void settxtattr6(String txtattr6) {
        _setParamBufferColumnValue(IDX_txtattr6, txtattr6);
    }

    /**
     * FullName: txtattr7
     * Description: 文本属性7
     * DataType: String
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr7() {
        return (String) _getParamBufferColumnValue(IDX_txtattr7);
    }

    /**
     * FullName: txtattr7
     * Description: 文本属性7
     * DataType: String
     */
    public void settxtattr7(String txtattr7) {
        _setParamBufferColumnValue(IDX_txtattr7, txtattr7);
    }

    /**
     * FullName: txtattr8
     * Description: 文本属性8
     * DataType: String
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr8() {
        return (String) _getParamBufferColumnValue(IDX_txtattr8);
    }

    /**
     * FullName: txtattr8
     * Description: 文本属性8
     * DataType: String
     */
    public void settxtattr8(String txtattr8) {
        _setParamBufferColumnValue(IDX_txtattr8, txtattr8);
    }

    /**
     * FullName: txtattr9
     * Description: 文本属性9
     * DataType: String
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr9() {
        return (String) _getParamBufferColumnValue(IDX_txtattr9);
    }

    /**
     * FullName: txtattr9
     * Description: 文本属性9
     * DataType: String
     */
    public void settxtattr9(String txtattr9) {
        _setParamBufferColumnValue(IDX_txtattr9, txtattr9);
    }

    /**
     * FullName: txtattr10
     * Description: 文本属性10
     * DataType: String
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr10() {
        return (String) _getParamBufferColumnValue(IDX_txtattr10);
    }

    /**
     * FullName: txtattr10
     * Description: 文本属性10
     * DataType: String
     */
    public void settxtattr10(String txtattr10) {
        _setParamBufferColumnValue(IDX_txtattr10, txtattr10);
    }

    /**
     * FullName: batchId
     * Description: 操作号
     * DataType: String
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBatchId() {
        return (String) _getParamBufferColumnValue(IDX_BatchId);
    }

    /**
     * FullName: batchId
     * Description: 操作号
     * DataType: String
     */
    public void setBatchId(String batchId) {
        _setParamBufferColumnValue(IDX_BatchId, batchId);
    }

    /**
     * FullName: changeType
     * Description: 操作类型
     * DataType: String
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getChangeType() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ChangeType));
    }

    /**
     * FullName: changeType
     * Description: 操作类型
     * DataType: String
     */
    public void setChangeType(Character changeType) {
        _setParamBufferColumnValue(IDX_ChangeType, changeType);
    }

}
