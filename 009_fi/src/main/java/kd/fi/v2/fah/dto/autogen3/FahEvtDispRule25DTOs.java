/*
 * Holds rows of the t_fah_evt_disp_rule table as a typed view over a column buffer kept by
 * AbstractBaseDTOCollection. The static dtoMeta lists the 21 columns with their value types, and
 * getDtoMeta hands it to the base class. Each getter and setter reaches one column through a fixed
 * IDX slot via _getParamBufferColumnValue or _setParamBufferColumnValue. Getters cast the stored
 * object to its Java type, except the two Character columns, which go through
 * ObjectConverterFactory, and every getter's annotations keep it out of fastjson and Jackson
 * output.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispRule25DTOs extends AbstractBaseDTOCollection {
    /**
     * Passed as the table name when dtoMeta is built and also returned by getTableName, so the two
     * stay in step when this value changes.
     */
    public static final String DTO_TableName = "t_fah_evt_disp_rule";
    /**
     * Returned only by getEntityName; dtoMeta is built from the table name, not from this value.
     */
    public static final String DTO_EntityName = "fah_evt_disp_rule";
    /**
     * Each IDX value is a buffer slot. It must equal the position of the same column in both
     * arrays passed to dtoMeta. Reordering columns means changing these constants and both arrays
     * together; the accessors pass the constants.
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
    public static final int IDX_Status = 10;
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
    /**
     * Built once when the class loads and shared by all instances. The name and type arrays are
     * parallel and hold 21 entries each, one per IDX slot: slot 7, IDX_EffectDate, pairs
     * "effectDate" with Date. The five Long columns are typed BaseProp, SerialNumber is Int, and
     * Enable and Status are typed String even though their accessors use Character.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[]{"id", "dispatchId", "orgId", "valueZone", "dispGrp", "hashCode", "enable", "effectDate", "expireDate", "serialNumber", "status", "txtattr1", "txtattr2", "txtattr3", "txtattr4", "txtattr5", "txtattr6", "txtattr7", "txtattr8", "txtattr9", "txtattr10"}, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String});

    public FahEvtDispRule25DTOs() {
    }

    /**
     * The capacity is handed unchanged to the base constructor, while the no-argument constructor
     * relies on the base class default.
     */
    public FahEvtDispRule25DTOs(int capacity) {
        super(capacity);
    }

    /**
     * Gives the base class the shared static column layout, so every instance reports the same
     * dtoMeta object.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Both annotations keep this getter out of serialized output, so neither fastjson nor Jackson
     * writes entityName as a property; the same pair sits on every getter below.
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

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // The slot is IDX_Id. A stored value of another type fails here with ClassCastException,
        // and null passes the cast unchanged.
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Stores the value in slot IDX_Id without any check, handing null on as is. Because the
     * parameter is typed Long, values set here always match the cast in getId.
     */
    public void setId(Long paramVal) {
        _setParamBufferColumnValue(IDX_Id, paramVal);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId() {
        return (Long) _getParamBufferColumnValue(IDX_DispatchId);
    }

    public void setDispatchId(Long paramVal) {
        _setParamBufferColumnValue(IDX_DispatchId, paramVal);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) _getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long paramVal) {
        _setParamBufferColumnValue(IDX_OrgId, paramVal);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getValueZone() {
        return (String) _getParamBufferColumnValue(IDX_ValueZone);
    }

    public void setValueZone(String paramVal) {
        _setParamBufferColumnValue(IDX_ValueZone, paramVal);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispGrp() {
        return (Long) _getParamBufferColumnValue(IDX_DispGrp);
    }

    public void setDispGrp(Long paramVal) {
        _setParamBufferColumnValue(IDX_DispGrp, paramVal);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getHashCode() {
        return (Long) _getParamBufferColumnValue(IDX_HashCode);
    }

    public void setHashCode(Long paramVal) {
        _setParamBufferColumnValue(IDX_HashCode, paramVal);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getEnable() {
        // Converts through ObjectConverterFactory instead of casting, so the slot may hold a value
        // that is not a Character, which fits dtoMeta typing this column as String. What a given
        // stored value turns into is decided by getCharacter.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }

    public void setEnable(Character paramVal) {
        _setParamBufferColumnValue(IDX_Enable, paramVal);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getEffectDate() {
        // A plain cast to java.util.Date, so subclasses of Date such as java.sql.Timestamp also
        // pass it unchanged.
        return (Date) _getParamBufferColumnValue(IDX_EffectDate);
    }

    public void setEffectDate(Date paramVal) {
        _setParamBufferColumnValue(IDX_EffectDate, paramVal);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExpireDate() {
        return (Date) _getParamBufferColumnValue(IDX_ExpireDate);
    }

    public void setExpireDate(Date paramVal) {
        _setParamBufferColumnValue(IDX_ExpireDate, paramVal);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSerialNumber() {
        // SerialNumber is the only Int column in dtoMeta, which makes this the only accessor pair
        // using Integer.
        return (Integer) _getParamBufferColumnValue(IDX_SerialNumber);
    }

    public void setSerialNumber(Integer paramVal) {
        _setParamBufferColumnValue(IDX_SerialNumber, paramVal);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getStatus() {
        // Same conversion as getEnable; setStatus stores the Character as given, with no
        // conversion here to the String type dtoMeta declares.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
    }

    public void setStatus(Character paramVal) {
        _setParamBufferColumnValue(IDX_Status, paramVal);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr1() {
        // The ten txtattr columns occupy slots 11 to 20, are all typed String, and each is read by
        // a plain cast.
        return (String) _getParamBufferColumnValue(IDX_txtattr1);
    }

    public void settxtattr1(String paramVal) {
        _setParamBufferColumnValue(IDX_txtattr1, paramVal);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr2() {
        return (String) _getParamBufferColumnValue(IDX_txtattr2);
    }

    public void settxtattr2(String paramVal) {
        _setParamBufferColumnValue(IDX_txtattr2, paramVal);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr3() {
        return (String) _getParamBufferColumnValue(IDX_txtattr3);
    }

    public void settxtattr3(String paramVal) {
        _setParamBufferColumnValue(IDX_txtattr3, paramVal);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr4() {
        return (String) _getParamBufferColumnValue(IDX_txtattr4);
    }

    public void settxtattr4(String paramVal) {
        _setParamBufferColumnValue(IDX_txtattr4, paramVal);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr5() {
        return (String) _getParamBufferColumnValue(IDX_txtattr5);
    }

    public void settxtattr5(String paramVal) {
        _setParamBufferColumnValue(IDX_txtattr5, paramVal);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr6() {
        return (String) _getParamBufferColumnValue(IDX_txtattr6);
    }

    public void settxtattr6(String paramVal) {
        _setParamBufferColumnValue(IDX_txtattr6, paramVal);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr7() {
        return (String) _getParamBufferColumnValue(IDX_txtattr7);
    }

    public void settxtattr7(String paramVal) {
        _setParamBufferColumnValue(IDX_txtattr7, paramVal);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr8() {
        return (String) _getParamBufferColumnValue(IDX_txtattr8);
    }

    public void settxtattr8(String paramVal) {
        _setParamBufferColumnValue(IDX_txtattr8, paramVal);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr9() {
        return (String) _getParamBufferColumnValue(IDX_txtattr9);
    }

    public void settxtattr9(String paramVal) {
        _setParamBufferColumnValue(IDX_txtattr9, paramVal);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr10() {
        return (String) _getParamBufferColumnValue(IDX_txtattr10);
    }

    /**
     * Writes the last slot, 20; adding a column means a new IDX constant of 21 and a 22nd entry in
     * each dtoMeta array.
     */
    public void settxtattr10(String paramVal) {
        _setParamBufferColumnValue(IDX_txtattr10, paramVal);
    }
}
