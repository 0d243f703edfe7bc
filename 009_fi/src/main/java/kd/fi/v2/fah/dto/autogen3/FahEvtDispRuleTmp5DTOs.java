/*
 * Gives a typed, column-indexed view of the temporary event dispatch rule table, built on the
 * AbstractBaseDTOCollection base class. The static dtoMeta lists 23 columns in a fixed order with
 * a value type for each, and each IDX_ constant is the position of one column in those arrays.
 * Every getter and setter passes its IDX_ constant to the inherited _getParamBufferColumnValue or
 * _setParamBufferColumnValue, so this class keeps no column data in its own fields. Getters are
 * hidden from fastjson and Jackson output, while setters carry no such annotation.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispRuleTmp5DTOs extends AbstractBaseDTOCollection {

    /**
     * Physical table name; it is both the first argument to the metadata builder and the value
     * returned by getTableName.
     */
    public static final String DTO_TableName = "t_fah_evt_disp_rule_tmp";
    /**
     * Entity name, returned only by getEntityName and not passed into dtoMeta.
     */
    public static final String DTO_EntityName = "fah_evt_disp_rule_tmp";
    /**
     * Column positions run from 0 to 22, and each must equal the index of the matching name and
     * type in the dtoMeta arrays. For example, IDX_EffectDate is 7, and slot 7 holds "effectDate"
     * and DataValueTypeEnum.Date. Inserting or reordering a column means shifting every later
     * constant and both arrays together.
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
     * Built once when the class loads and shared through getDtoMeta; both arrays hold 23 entries
     * in the same order. The identifier-like columns id, dispatchId, orgId, dispGrp and hashCode
     * are typed BaseProp and read back as Long. The columns enable, status and changeType are
     * typed String here, yet their getters return Character.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
                    new String[]{"id", "dispatchId", "orgId", "valueZone", "dispGrp", "hashCode", "enable", "effectDate", "expireDate", "serialNumber", "status",
                                    "txtattr1", "txtattr2", "txtattr3", "txtattr4", "txtattr5", "txtattr6", "txtattr7", "txtattr8", "txtattr9", "txtattr10", "batchId",
                                    "changeType"},
                    new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String,
                                    DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date,
                                    DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String,
                                    DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String,
                                    DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String});

    /**
     * Leaves sizing to the base class's no-argument constructor.
     */
    public FahEvtDispRuleTmp5DTOs() {
    }

    /**
     * Hands the capacity hint straight to the base class, which decides how it is used.
     */
    public FahEvtDispRuleTmp5DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Supplies the shared static metadata so the base class can resolve column names and types for
     * this table.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Excluded from both fastjson and Jackson serialization, so the entity name is not written
     * into JSON output.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    /**
     * Returns the same constant used to build dtoMeta, so the two table names stay in step.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * Casts the raw buffer value at slot 0 to Long. A value of another type there would raise
     * ClassCastException, and a null stays null.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Setters pass the argument unchanged to the inherited writer at their IDX_ slot, with no
     * conversion or null check in this class.
     */
    public void setId(Long id) {
        this._setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId() {
        return (Long) _getParamBufferColumnValue(IDX_DispatchId);
    }

    public void setDispatchId(Long dispatchId) {
        this._setParamBufferColumnValue(IDX_DispatchId, dispatchId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) _getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long orgId) {
        this._setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getValueZone() {
        return (String) _getParamBufferColumnValue(IDX_ValueZone);
    }

    public void setValueZone(String valueZone) {
        this._setParamBufferColumnValue(IDX_ValueZone, valueZone);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispGrp() {
        return (Long) _getParamBufferColumnValue(IDX_DispGrp);
    }

    public void setDispGrp(Long dispGrp) {
        this._setParamBufferColumnValue(IDX_DispGrp, dispGrp);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getHashCode() {
        return (Long) _getParamBufferColumnValue(IDX_HashCode);
    }

    public void setHashCode(Long hashCode) {
        this._setParamBufferColumnValue(IDX_HashCode, hashCode);
    }

    /**
     * Unlike the cast-based getters, this one hands the raw value to
     * ObjectConverterFactory.getCharacter instead of casting it, because dtoMeta declares this
     * column as String.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getEnable() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }

    /**
     * Stores a Character even though slot 6 is declared String in the metadata; reads go back
     * through the converter.
     */
    public void setEnable(Character enable) {
        this._setParamBufferColumnValue(IDX_Enable, enable);
    }

    /**
     * Both date columns, slots 7 and 8, are stored and returned as java.util.Date with a plain
     * cast.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getEffectDate() {
        return (Date) _getParamBufferColumnValue(IDX_EffectDate);
    }

    public void setEffectDate(Date effectDate) {
        this._setParamBufferColumnValue(IDX_EffectDate, effectDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExpireDate() {
        return (Date) _getParamBufferColumnValue(IDX_ExpireDate);
    }

    public void setExpireDate(Date expireDate) {
        this._setParamBufferColumnValue(IDX_ExpireDate, expireDate);
    }

    /**
     * Slot 9 is the only Int column in dtoMeta, and its value is cast to Integer; a Long stored
     * here would fail the cast.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSerialNumber() {
        return (Integer) _getParamBufferColumnValue(IDX_SerialNumber);
    }

    public void setSerialNumber(Integer serialNumber) {
        this._setParamBufferColumnValue(IDX_SerialNumber, serialNumber);
    }

    /**
     * The lower-case 'status' in the accessor name matches the "status" entry in dtoMeta. Like
     * getEnable, it converts through ObjectConverterFactory rather than casting.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getstatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_status));
    }

    public void setstatus(Character status) {
        this._setParamBufferColumnValue(IDX_status, status);
    }

    /**
     * The ten txtattr columns occupy consecutive slots 11 through 20, all typed String and read
     * back with a plain String cast.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr1() {
        return (String) _getParamBufferColumnValue(IDX_txtattr1);
    }

    public void settxtattr1(String txtattr1) {
        this._setParamBufferColumnValue(IDX_txtattr1, txtattr1);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr2() {
        return (String) _getParamBufferColumnValue(IDX_txtattr2);
    }

    public void settxtattr2(String txtattr2) {
        this._setParamBufferColumnValue(IDX_txtattr2, txtattr2);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr3() {
        return (String) _getParamBufferColumnValue(IDX_txtattr3);
    }

    public void settxtattr3(String txtattr3) {
        this._setParamBufferColumnValue(IDX_txtattr3, txtattr3);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr4() {
        return (String) _getParamBufferColumnValue(IDX_txtattr4);
    }

    public void settxtattr4(String txtattr4) {
        this._setParamBufferColumnValue(IDX_txtattr4, txtattr4);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr5() {
        return (String) _getParamBufferColumnValue(IDX_txtattr5);
    }

    public void settxtattr5(String txtattr5) {
        this._setParamBufferColumnValue(IDX_txtattr5, txtattr5);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr6() {
        return (String) _getParamBufferColumnValue(IDX_txtattr6);
    }

    public void settxtattr6(String txtattr6) {
        this._setParamBufferColumnValue(IDX_txtattr6, txtattr6);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr7() {
        return (String) _getParamBufferColumnValue(IDX_txtattr7);
    }

    public void settxtattr7(String txtattr7) {
        this._setParamBufferColumnValue(IDX_txtattr7, txtattr7);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr8() {
        return (String) _getParamBufferColumnValue(IDX_txtattr8);
    }

    public void settxtattr8(String txtattr8) {
        this._setParamBufferColumnValue(IDX_txtattr8, txtattr8);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr9() {
        return (String) _getParamBufferColumnValue(IDX_txtattr9);
    }

    public void settxtattr9(String txtattr9) {
        this._setParamBufferColumnValue(IDX_txtattr9, txtattr9);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr10() {
        return (String) _getParamBufferColumnValue(IDX_txtattr10);
    }

    public void settxtattr10(String txtattr10) {
        this._setParamBufferColumnValue(IDX_txtattr10, txtattr10);
    }

    /**
     * batchId at slot 21 is a String column, unlike the Long identifiers in slots 0 to 2.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBatchId() {
        return (String) _getParamBufferColumnValue(IDX_BatchId);
    }

    public void setBatchId(String batchId) {
        this._setParamBufferColumnValue(IDX_BatchId, batchId);
    }

    /**
     * Last column, slot 22; it is read through the same Character conversion as enable and status.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getChangeType() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ChangeType));
    }

    /**
     * Writes the final slot, so a column appended after it would need index 23 and a 24th entry in
     * both dtoMeta arrays.
     */
    public void setChangeType(Character changeType) {
        this._setParamBufferColumnValue(IDX_ChangeType, changeType);
    }

}
