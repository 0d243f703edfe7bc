/*
 * Holds rows of table t_fah_evt_disp_rule_tmp as a column-indexed collection, with the same table,
 * entity name and column layout as FahEvtDispRuleTmp34DTOs. A static dtoMeta lists column names
 * and value types in order. The IDX constants address those positions, and each typed accessor
 * reads or writes one slot of the base class's parameter buffer. Getters are hidden from fastjson
 * and Jackson, and Character columns are converted rather than cast.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispRuleTmp35DTOs extends AbstractBaseDTOCollection {

    /**
     * Passed into dtoMeta and returned by getTableName, keeping both in step.
     */
    public final static String DTO_TableName = "t_fah_evt_disp_rule_tmp";
    /**
     * Returned by getEntityName only; it drops the t_ prefix of the table name.
     */
    public final static String DTO_EntityName = "fah_evt_disp_rule_tmp";

    /**
     * Each constant must match the position of its column in both dtoMeta arrays, e.g.
     * IDX_ExpireDate = 8 pairs with "expireDate" and Date. Inserting a column shifts every later
     * constant and both arrays.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_DispatchId = 1;
    public static final int IDX_OrgId = 2;
    public static final int IDX_ValueZone = 3;
    public static final int IDX_DispGrp = 4;
    public static final int IDX_HashCode = 5;
    public static final int IDX_Enable = 6;
    public static final int IDX_EffectDate = 7;
    public static final int IDX_ExpireDate = 8;
    public static final int IDX_SerialNumber = 9;
    public static final int IDX_status = 10;
    public static final int IDX_txtattr1 = 11;
    public static final int IDX_txtattr2 = 12;
    public static final int IDX_txtattr3 = 13;
    public static final int IDX_txtattr4 = 14;
    public static final int IDX_txtattr5 = 15;
    public static final int IDX_txtattr6 = 16;
    public static final int IDX_txtattr7 = 17;
    public static final int IDX_txtattr8 = 18;
    public static final int IDX_txtattr9 = 19;
    public static final int IDX_txtattr10 = 20;
    public static final int IDX_BatchId = 21;
    public static final int IDX_ChangeType = 22;

    /**
     * Created once when the class loads and shared by all instances: 23 names against 23 types.
     * BaseProp columns are read as Long, Date columns as Date and the Int column as Integer. The
     * String columns are read as String or, for enable, status and changeType, converted to
     * Character.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta
            .buildSimpleBaseDTOMeta(DTO_TableName
                    , new String[]{"id", "dispatchId", "orgId", "valueZone", "dispGrp", "hashCode", "enable",
                    "effectDate", "expireDate", "serialNumber", "status", "txtattr1", "txtattr2", "txtattr3", "txtattr4",
                    "txtattr5", "txtattr6", "txtattr7", "txtattr8", "txtattr9", "txtattr10", "batchId", "changeType"}
                    , new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date,
                    DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String,
                    DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String,
                    DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String,
                    DataValueTypeEnum.String, DataValueTypeEnum.String});

    public FahEvtDispRuleTmp35DTOs() {
        super();
    }

    /**
     * The size hint is handed to the base constructor without checks.
     */
    public FahEvtDispRuleTmp35DTOs(int defLength) {
        super(defLength);
    }

    /**
     * Returns the class-wide metadata, so every instance sees the same column order and types.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;

    }

    /**
     * Excluded from fastjson and Jackson output, as are all getters in this class.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * Casts the value at index 0; null is returned as null, and a non-Long value fails with
     * ClassCastException.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Writes the argument into slot 0 without validation; the other setters follow the same
     * pattern for their own index.
     */
    public void setId(java.lang.Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getDispatchId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_DispatchId);
    }

    public void setDispatchId(java.lang.Long dispatchId) {
        _setParamBufferColumnValue(IDX_DispatchId, dispatchId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getOrgId() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(java.lang.Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String getValueZone() {
        return (java.lang.String) _getParamBufferColumnValue(IDX_ValueZone);
    }

    public void setValueZone(java.lang.String valueZone) {
        _setParamBufferColumnValue(IDX_ValueZone, valueZone);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getDispGrp() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_DispGrp);
    }

    public void setDispGrp(java.lang.Long dispGrp) {
        _setParamBufferColumnValue(IDX_DispGrp, dispGrp);
    }

    /**
     * Reads the Long stored in the hashCode column; it has a different name from Object.hashCode
     * and plays no part in hashing.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Long getHashCode() {
        return (java.lang.Long) _getParamBufferColumnValue(IDX_HashCode);
    }

    public void setHashCode(java.lang.Long hashCode) {
        _setParamBufferColumnValue(IDX_HashCode, hashCode);
    }

    /**
     * Uses ObjectConverterFactory.getCharacter instead of a cast, because the metadata types this
     * column as String while the accessor returns Character.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Character getEnable() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }

    /**
     * Stores the Character unchanged; no conversion to the declared String type happens here.
     */
    public void setEnable(java.lang.Character enable) {
        _setParamBufferColumnValue(IDX_Enable, enable);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getEffectDate() {
        return (java.util.Date) _getParamBufferColumnValue(IDX_EffectDate);
    }

    public void setEffectDate(java.util.Date effectDate) {
        _setParamBufferColumnValue(IDX_EffectDate, effectDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.util.Date getExpireDate() {
        return (java.util.Date) _getParamBufferColumnValue(IDX_ExpireDate);
    }

    public void setExpireDate(java.util.Date expireDate) {
        _setParamBufferColumnValue(IDX_ExpireDate, expireDate);
    }

    /**
     * A direct Integer cast, consistent with the Int type at position 9.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Integer getSerialNumber() {
        return (java.lang.Integer) _getParamBufferColumnValue(IDX_SerialNumber);
    }

    public void setSerialNumber(java.lang.Integer serialNumber) {
        _setParamBufferColumnValue(IDX_SerialNumber, serialNumber);
    }

    /**
     * Lower-case accessor names follow the column name; the value is converted to Character like
     * enable.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Character getstatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_status));
    }

    public void setstatus(java.lang.Character status) {
        _setParamBufferColumnValue(IDX_status, status);
    }

    /**
     * Indexes 11 to 20 hold ten String attributes, each with a cast getter and a direct setter.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String gettxtattr1() {
        return (java.lang.String) _getParamBufferColumnValue(IDX_txtattr1);
    }

    public void settxtattr1(java.lang.String txtattr1) {
        _setParamBufferColumnValue(IDX_txtattr1, txtattr1);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String gettxtattr2() {
        return (java.lang.String) _getParamBufferColumnValue(IDX_txtattr2);
    }

    public void settxtattr2(java.lang.String txtattr2) {
        _setParamBufferColumnValue(IDX_txtattr2, txtattr2);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String gettxtattr3() {
        return (java.lang.String) _getParamBufferColumnValue(IDX_txtattr3);
    }

    public void settxtattr3(java.lang.String txtattr3) {
        _setParamBufferColumnValue(IDX_txtattr3, txtattr3);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String gettxtattr4() {
        return (java.lang.String) _getParamBufferColumnValue(IDX_txtattr4);
    }

    public void settxtattr4(java.lang.String txtattr4) {
        _setParamBufferColumnValue(IDX_txtattr4, txtattr4);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String gettxtattr5() {
        return (java.lang.String) _getParamBufferColumnValue(IDX_txtattr5);
    }

    public void settxtattr5(java.lang.String txtattr5) {
        _setParamBufferColumnValue(IDX_txtattr5, txtattr5);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String gettxtattr6() {
        return (java.lang.String) _getParamBufferColumnValue(IDX_txtattr6);
    }

    public void settxtattr6(java.lang.String txtattr6) {
        _setParamBufferColumnValue(IDX_txtattr6, txtattr6);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String gettxtattr7() {
        return (java.lang.String) _getParamBufferColumnValue(IDX_txtattr7);
    }

    public void settxtattr7(java.lang.String txtattr7) {
        _setParamBufferColumnValue(IDX_txtattr7, txtattr7);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String gettxtattr8() {
        return (java.lang.String) _getParamBufferColumnValue(IDX_txtattr8);
    }

    public void settxtattr8(java.lang.String txtattr8) {
        _setParamBufferColumnValue(IDX_txtattr8, txtattr8);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String gettxtattr9() {
        return (java.lang.String) _getParamBufferColumnValue(IDX_txtattr9);
    }

    public void settxtattr9(java.lang.String txtattr9) {
        _setParamBufferColumnValue(IDX_txtattr9, txtattr9);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.String gettxtattr10() {
        return (java.lang.String) _getParamBufferColumnValue(IDX_txtattr10);
    }

    public void settxtattr10(java.lang.String txtattr10) {
        _setParamBufferColumnValue(IDX_txtattr10, txtattr10);
    }

    /**
     * A String column, not a Long like the identifier columns.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBatchId() {
        return (String) _getParamBufferColumnValue(IDX_BatchId);
    }

    public void setBatchId(String batchId) {
        _setParamBufferColumnValue(IDX_BatchId, batchId);
    }

    /**
     * The final column, index 22, converted to Character in the same way as enable and status.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public java.lang.Character getChangeType() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ChangeType));
    }

    public void setChangeType(java.lang.Character changeType) {
        _setParamBufferColumnValue(IDX_ChangeType, changeType);
    }

}
