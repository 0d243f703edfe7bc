/*
 * Maps the t_fah_evt_disp_rule table's 21 columns onto typed getters and setters over the
 * positional buffer kept by AbstractBaseDTOCollection. A single static SimpleBaseDTOMeta defines
 * the column order and value types, and the IDX_ constants index into it. Each getter fetches a
 * slot with _getParamBufferColumnValue and casts or converts it, while each setter stores its
 * argument with _setParamBufferColumnValue. All getters are marked to be skipped by fastjson and
 * Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispRule17DTOs extends AbstractBaseDTOCollection {

    /**
     * The same table name appears again as a literal inside the dtoMeta builder call, so both must
     * change together.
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
     * Created once when the class loads and returned to the base by every instance. The name and
     * type arrays run in parallel with 21 entries each. BaseProp columns are read as Long; enable
     * and status are declared String yet read as Character; serialNumber is Int; effectDate and
     * expireDate are Date.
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

    public FahEvtDispRule17DTOs() {
        super();
    }

    public FahEvtDispRule17DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Hands the base the single static metadata object, so every instance shares one column
     * layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Excluded from JSON. Returns the table name without its t_ prefix.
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
     * A direct Long cast: null stays null, and any other stored type, such as an Integer, raises
     * ClassCastException. The next four Long getters follow this pattern.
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
     * Column accessor for hashCode returning Long. It is separate from Object.hashCode(), which is
     * not overridden here.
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
     * Slot 6 is declared String in the metadata while this returns Character, so
     * ObjectConverterFactory.getCharacter converts the value instead of a cast that a String would
     * fail.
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
     * Returns the stored Date by direct cast. The expire date at slot 8 is read the same way.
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
     * The metadata types slot 9 as Int, matching the Integer cast. A Long there would throw
     * ClassCastException.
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
     * Uses the same Character conversion as getEnable, since status is also declared String.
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
     * Slots 11 to 20 hold the ten txtattr String columns, each read by a direct String cast. Their
     * accessor names use lower-case get/set prefixes.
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
     * Index 20 is the final slot. Appending a column would need IDX 21 plus a 22nd entry in each
     * dtoMeta array.
     */
    public void settxtattr10(String txtattr10) {
        _setParamBufferColumnValue(IDX_txtattr10, txtattr10);
    }
}
