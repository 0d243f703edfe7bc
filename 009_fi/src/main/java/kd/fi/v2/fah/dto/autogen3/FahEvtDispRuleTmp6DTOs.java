/*
 * Offers index-based typed access to the rows of the temporary event dispatch rule table through
 * the AbstractBaseDTOCollection base class. A static SimpleBaseDTOMeta pairs 23 column names with
 * 23 value types, and the IDX_ constants give each column's array position. Accessors pass their
 * IDX_ constant to the inherited _getParamBufferColumnValue and _setParamBufferColumnValue, so
 * reads and writes never touch fields declared here. Read accessors are marked to be skipped by
 * fastjson and Jackson, and write accessors are not.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispRuleTmp6DTOs extends AbstractBaseDTOCollection {

    /**
     * Table name shared by the metadata builder and getTableName.
     */
    public static final String DTO_TableName = "t_fah_evt_disp_rule_tmp";
    /**
     * Entity name, used only by getEntityName and never handed to the metadata.
     */
    public static final String DTO_EntityName = "fah_evt_disp_rule_tmp";
    /**
     * Slot numbers 0 to 22 must match the order of both dtoMeta arrays. For instance,
     * IDX_SerialNumber is 9, and position 9 holds "serialNumber" and DataValueTypeEnum.Int. Any
     * new or moved column requires renumbering all later constants along with both arrays.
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
     * Created at class load and returned by getDtoMeta for every instance; the name and type
     * arrays each have 23 entries in matching order. BaseProp marks the id, dispatchId, orgId,
     * dispGrp and hashCode columns, which are read as Long. The String-typed enable, status and
     * changeType columns are exposed as Character.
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
     * Relies on the base class's no-argument constructor for initial sizing.
     */
    public FahEvtDispRuleTmp6DTOs() {
    }

    /**
     * Passes the size hint unchanged to the base class.
     */
    public FahEvtDispRuleTmp6DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Returns the static metadata so the base class can look up column names and types.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Not serialized by fastjson or Jackson, so the entity name stays out of JSON.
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
        // Same constant as the dtoMeta table argument, so both names agree.
        return DTO_TableName;
    }

    /**
     * Plain cast of slot 0 to Long; a null comes back as null, and a non-Long value throws
     * ClassCastException.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Each setter forwards its argument, without conversion or null handling in this class, to the
     * inherited writer for its slot.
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
     * The raw value goes to ObjectConverterFactory.getCharacter instead of being cast, matching
     * the String type that dtoMeta records for slot 6.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getEnable() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }

    /**
     * Stores a Character in a slot declared String; getEnable reads it back through the converter.
     */
    public void setEnable(Character enable) {
        this._setParamBufferColumnValue(IDX_Enable, enable);
    }

    /**
     * Effect and expire dates, slots 7 and 8, use a direct Date cast in both directions.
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
     * The single Int-typed column; it is cast to Integer, so storing a Long here would break
     * reads.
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
     * The accessor name keeps the lower-case "status" spelling used in dtoMeta. Reads convert
     * through ObjectConverterFactory like getEnable.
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
     * Slots 11 to 20 hold txtattr1 through txtattr10, each typed String and returned by a simple
     * String cast.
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
     * Slot 21 stores batchId as a String, whereas the identifiers in slots 0 to 2 are Long.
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
     * Slot 22 is the final column; it is read through the same Character conversion as enable and
     * status.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getChangeType() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ChangeType));
    }

    /**
     * Any column added after this one would take index 23 and need a 24th entry in each dtoMeta
     * array.
     */
    public void setChangeType(Character changeType) {
        this._setParamBufferColumnValue(IDX_ChangeType, changeType);
    }

}
