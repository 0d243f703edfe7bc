/*
 * Gives typed, named access to the columns of the t_fah_evt_disp_rule table, held in the
 * positional buffer that AbstractBaseDTOCollection reads and writes through
 * _getParamBufferColumnValue and _setParamBufferColumnValue. One static SimpleBaseDTOMeta fixes
 * the 21 column names and value types in a single order, and each IDX_ constant is a position in
 * that order. Every getter reads its slot and casts or converts it to a Java type, and every
 * setter writes its argument into the same slot. The getters carry fastjson and Jackson exclusion
 * annotations, so neither library emits them as properties.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispRule16DTOs extends AbstractBaseDTOCollection {

    /**
     * The table name is repeated as a literal in the buildSimpleBaseDTOMeta call below rather than
     * taken from this constant, so renaming the table means changing both places.
     */
    public final static String DTO_TableName = "t_fah_evt_disp_rule";
    public final static String DTO_EntityName = "fah_evt_disp_rule";

    final public static int IDX_Id = 0;
    final public static int IDX_DispatchId = 1;
    final public static int IDX_OrgId = 2;
    final public static int IDX_ValueZone = 3;
    final public static int IDX_DispGrp = 4;
    final public static int IDX_HashCode = 5;
    final public static int IDX_Enable = 6;
    final public static int IDX_EffectDate = 7;
    final public static int IDX_ExpireDate = 8;
    final public static int IDX_SerialNumber = 9;
    final public static int IDX_Status = 10;
    final public static int IDX_txtattr1 = 11;
    final public static int IDX_txtattr2 = 12;
    final public static int IDX_txtattr3 = 13;
    final public static int IDX_txtattr4 = 14;
    final public static int IDX_txtattr5 = 15;
    final public static int IDX_txtattr6 = 16;
    final public static int IDX_txtattr7 = 17;
    final public static int IDX_txtattr8 = 18;
    final public static int IDX_txtattr9 = 19;
    final public static int IDX_txtattr10 = 20;

    /**
     * Built once at class load and shared by every instance through getDtoMeta. The name and type
     * arrays are parallel, with 21 entries each. Id, dispatchId, orgId, dispGrp and hashCode are
     * BaseProp and read back as Long. Enable and status are typed String but exposed as Character,
     * serialNumber is Int, and both dates are Date.
     */
    final public static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_evt_disp_rule",
            new String[]{"id"/*0*/, "dispatchId"/*1*/, "orgId"/*2*/, "valueZone"/*3*/, "dispGrp"/*4*/, "hashCode"/*5*/, "enable"/*6*/, "effectDate"/*7*/, "expireDate"/*8*/, "serialNumber"/*9*/,
                    "status"/*10*/, "txtattr1"/*11*/, "txtattr2"/*12*/, "txtattr3"/*13*/, "txtattr4"/*14*/,
                    "txtattr5"/*15*/, "txtattr6"/*16*/, "txtattr7"/*17*/, "txtattr8"/*18*/, "txtattr9"/*19*/,
                    "txtattr10"/*20*/
            },

            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date,
                    DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String,
                    DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String,
                    DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String,
                    DataValueTypeEnum.String, DataValueTypeEnum.String
            });

    public FahEvtDispRule16DTOs() {
        super();
    }

    public FahEvtDispRule16DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Returns the shared static metadata rather than a per-instance copy, so all instances of this
     * class see the same 21-column layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Hidden from JSON output. The entity name is the table name without its t_ prefix.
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
     * Casts the slot straight to Long, so a null slot gives null and a slot holding another type,
     * such as an Integer, throws ClassCastException. The dispatch, org, group and hash getters
     * below work the same way.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return ((Long) _getParamBufferColumnValue(IDX_Id));
    }

    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId() {
        return ((Long) _getParamBufferColumnValue(IDX_DispatchId));
    }

    public void setDispatchId(Long dispatchId) {
        _setParamBufferColumnValue(IDX_DispatchId, dispatchId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return ((Long) _getParamBufferColumnValue(IDX_OrgId));
    }

    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getValueZone() {
        return ((String) _getParamBufferColumnValue(IDX_ValueZone));
    }

    public void setValueZone(String valueZone) {
        _setParamBufferColumnValue(IDX_ValueZone, valueZone);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispGrp() {
        return ((Long) _getParamBufferColumnValue(IDX_DispGrp));
    }

    public void setDispGrp(Long dispGrp) {
        _setParamBufferColumnValue(IDX_DispGrp, dispGrp);
    }

    /**
     * Reads the hashCode column as a Long. It has a different name and return type from
     * Object.hashCode(), which this class does not override.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getHashCode() {
        return ((Long) _getParamBufferColumnValue(IDX_HashCode));
    }

    public void setHashCode(Long hashCode) {
        _setParamBufferColumnValue(IDX_HashCode, hashCode);
    }

    /**
     * The metadata declares this column String, but the getter returns Character, so the value
     * goes through ObjectConverterFactory.getCharacter instead of a direct cast that would fail on
     * a String.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getEnable() {
        return (ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable)));
    }

    public void setEnable(Character enable) {
        _setParamBufferColumnValue(IDX_Enable, enable);
    }

    /**
     * Direct cast to Date with no conversion. getExpireDate does the same at slot 8.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getEffectDate() {
        return ((Date) _getParamBufferColumnValue(IDX_EffectDate));
    }

    public void setEffectDate(Date effectDate) {
        _setParamBufferColumnValue(IDX_EffectDate, effectDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExpireDate() {
        return ((Date) _getParamBufferColumnValue(IDX_ExpireDate));
    }

    public void setExpireDate(Date expireDate) {
        _setParamBufferColumnValue(IDX_ExpireDate, expireDate);
    }

    /**
     * Slot 9 is Int in the metadata and is cast to Integer here, so a Long in this slot would
     * throw ClassCastException.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSerialNumber() {
        return ((Integer) _getParamBufferColumnValue(IDX_SerialNumber));
    }

    public void setSerialNumber(Integer serialNumber) {
        _setParamBufferColumnValue(IDX_SerialNumber, serialNumber);
    }

    /**
     * Converted like getEnable, because slot 10 is also declared String.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getStatus() {
        return (ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status)));
    }

    public void setStatus(Character status) {
        _setParamBufferColumnValue(IDX_Status, status);
    }

    /**
     * The txtattr columns fill slots 11 to 20, all String, and each getter casts directly. Their
     * accessors use lower-case get/set prefixes, unlike the other accessors.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr1() {
        return ((String) _getParamBufferColumnValue(IDX_txtattr1));
    }

    public void settxtattr1(String txtattr1) {
        _setParamBufferColumnValue(IDX_txtattr1, txtattr1);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr2() {
        return ((String) _getParamBufferColumnValue(IDX_txtattr2));
    }

    public void settxtattr2(String txtattr2) {
        _setParamBufferColumnValue(IDX_txtattr2, txtattr2);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr3() {
        return ((String) _getParamBufferColumnValue(IDX_txtattr3));
    }

    public void settxtattr3(String txtattr3) {
        _setParamBufferColumnValue(IDX_txtattr3, txtattr3);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr4() {
        return ((String) _getParamBufferColumnValue(IDX_txtattr4));
    }

    public void settxtattr4(String txtattr4) {
        _setParamBufferColumnValue(IDX_txtattr4, txtattr4);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr5() {
        return ((String) _getParamBufferColumnValue(IDX_txtattr5));
    }

    public void settxtattr5(String txtattr5) {
        _setParamBufferColumnValue(IDX_txtattr5, txtattr5);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr6() {
        return ((String) _getParamBufferColumnValue(IDX_txtattr6));
    }

    public void settxtattr6(String txtattr6) {
        _setParamBufferColumnValue(IDX_txtattr6, txtattr6);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr7() {
        return ((String) _getParamBufferColumnValue(IDX_txtattr7));
    }

    public void settxtattr7(String txtattr7) {
        _setParamBufferColumnValue(IDX_txtattr7, txtattr7);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr8() {
        return ((String) _getParamBufferColumnValue(IDX_txtattr8));
    }

    public void settxtattr8(String txtattr8) {
        _setParamBufferColumnValue(IDX_txtattr8, txtattr8);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr9() {
        return ((String) _getParamBufferColumnValue(IDX_txtattr9));
    }

    public void settxtattr9(String txtattr9) {
        _setParamBufferColumnValue(IDX_txtattr9, txtattr9);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr10() {
        return ((String) _getParamBufferColumnValue(IDX_txtattr10));
    }

    /**
     * Slot 20 is the last one. A column appended after it needs IDX 21 and a 22nd entry in both
     * dtoMeta arrays.
     */
    public void settxtattr10(String txtattr10) {
        _setParamBufferColumnValue(IDX_txtattr10, txtattr10);
    }
}
