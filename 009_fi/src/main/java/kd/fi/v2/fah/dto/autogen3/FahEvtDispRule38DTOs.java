/*
 * Holds rows of the fah_evt_disp_rule entity as a collection whose column values sit in an
 * inherited parameter buffer, addressed by fixed integer positions rather than by separate fields.
 * The static dtoMeta pairs each position with a field name and a value type, and getDtoMeta hands
 * that description to the base class. Each typed getter reads its slot through
 * _getParamBufferColumnValue and casts or converts the result, and each setter passes its value to
 * _setParamBufferColumnValue at the same position. All getters are hidden from fastjson and
 * Jackson, so serializing the collection emits none of these per-column properties.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispRule38DTOs extends AbstractBaseDTOCollection {

    /**
     * Physical table name; it is both passed into the metadata builder and returned by
     * getTableName, so the two always agree.
     */
    public final static String DTO_TableName = "t_fah_evt_disp_rule";

    /**
     * Logical entity name returned by getEntityName; unlike the table name it is not given to
     * dtoMeta.
     */
    public final static String DTO_EntityName = "fah_evt_disp_rule";

    /**
     * Positions 0 through 20 index the buffer; each must equal the position of its name in the
     * dtoMeta name array and of its type in the type array, so renumbering one constant without
     * reordering both arrays makes an accessor read another column.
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

    /**
     * Positions 11 to 20 are ten generic text columns, all typed String in dtoMeta.
     */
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
     * Built once at class load from 21 names and 21 types in matching order; for example position
     * 9 pairs "serialNumber" with Int, matching the Integer cast in getSerialNumber, and positions
     * 7 and 8 pair the two date names with Date. A new column needs an entry appended to both
     * arrays and an IDX constant with the new position.
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[] { "id", "dispatchId", "orgId", "valueZone", "dispGrp", "hashCode", "enable", "effectDate", "expireDate", "serialNumber", "status", "txtattr1", "txtattr2", "txtattr3", "txtattr4", "txtattr5", "txtattr6", "txtattr7", "txtattr8", "txtattr9", "txtattr10" }, new DataValueTypeEnum[] { DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String });

    public FahEvtDispRule38DTOs() {
        super();
    }

    /**
     * Forwards the requested capacity to the base collection unchanged, with no check here.
     */
    public FahEvtDispRule38DTOs(int paramCapcity) {
        super(paramCapcity);
    }

    /**
     * Supplies the shared static metadata to the base class, so every instance uses the same
     * description object.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Excluded from fastjson and Jackson output, so the entity name is not written as a JSON
     * property.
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
     * The Long cast works only when slot 0 holds a Long or null; any other stored type throws
     * ClassCastException here.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Typed as Long so that values written through this setter satisfy the cast in getId.
     */
    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId() {
        return (Long) _getParamBufferColumnValue(IDX_DispatchId);
    }

    public void setDispatchId(Long dispatchId) {
        _setParamBufferColumnValue(IDX_DispatchId, dispatchId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) _getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long orgId) {
        _setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getValueZone() {
        return (String) _getParamBufferColumnValue(IDX_ValueZone);
    }

    public void setValueZone(String valueZone) {
        _setParamBufferColumnValue(IDX_ValueZone, valueZone);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispGrp() {
        return (Long) _getParamBufferColumnValue(IDX_DispGrp);
    }

    public void setDispGrp(Long dispGrp) {
        _setParamBufferColumnValue(IDX_DispGrp, dispGrp);
    }

    /**
     * A stored column named hashCode; getHashCode does not override Object.hashCode because the
     * method name differs.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getHashCode() {
        return (Long) _getParamBufferColumnValue(IDX_HashCode);
    }

    public void setHashCode(Long hashCode) {
        _setParamBufferColumnValue(IDX_HashCode, hashCode);
    }

    /**
     * dtoMeta types position 6 as String while this getter exposes Character, so the raw value
     * goes through ObjectConverterFactory.getCharacter rather than a cast.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getEnable() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }

    public void setEnable(Character enable) {
        _setParamBufferColumnValue(IDX_Enable, enable);
    }

    /**
     * Returns the buffered Date object by a plain cast, with no conversion.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getEffectDate() {
        return (Date) _getParamBufferColumnValue(IDX_EffectDate);
    }

    public void setEffectDate(Date effectDate) {
        _setParamBufferColumnValue(IDX_EffectDate, effectDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExpireDate() {
        return (Date) _getParamBufferColumnValue(IDX_ExpireDate);
    }

    public void setExpireDate(Date expireDate) {
        _setParamBufferColumnValue(IDX_ExpireDate, expireDate);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSerialNumber() {
        return (Integer) _getParamBufferColumnValue(IDX_SerialNumber);
    }

    public void setSerialNumber(Integer serialNumber) {
        _setParamBufferColumnValue(IDX_SerialNumber, serialNumber);
    }

    /**
     * Like enable, status is typed String in dtoMeta at position 10 but read as Character through
     * ObjectConverterFactory.getCharacter.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getStatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
    }

    public void setStatus(Character status) {
        _setParamBufferColumnValue(IDX_Status, status);
    }

    /**
     * The txtattr accessors use lower-case get/set names, each reading or writing one String slot
     * between 11 and 20.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr1() {
        return (String) _getParamBufferColumnValue(IDX_txtattr1);
    }

    public void settxtattr1(String txtattr1) {
        _setParamBufferColumnValue(IDX_txtattr1, txtattr1);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr2() {
        return (String) _getParamBufferColumnValue(IDX_txtattr2);
    }

    public void settxtattr2(String txtattr2) {
        _setParamBufferColumnValue(IDX_txtattr2, txtattr2);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr3() {
        return (String) _getParamBufferColumnValue(IDX_txtattr3);
    }

    public void settxtattr3(String txtattr3) {
        _setParamBufferColumnValue(IDX_txtattr3, txtattr3);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr4() {
        return (String) _getParamBufferColumnValue(IDX_txtattr4);
    }

    public void settxtattr4(String txtattr4) {
        _setParamBufferColumnValue(IDX_txtattr4, txtattr4);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr5() {
        return (String) _getParamBufferColumnValue(IDX_txtattr5);
    }

    public void settxtattr5(String txtattr5) {
        _setParamBufferColumnValue(IDX_txtattr5, txtattr5);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr6() {
        return (String) _getParamBufferColumnValue(IDX_txtattr6);
    }

    public void settxtattr6(String txtattr6) {
        _setParamBufferColumnValue(IDX_txtattr6, txtattr6);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr7() {
        return (String) _getParamBufferColumnValue(IDX_txtattr7);
    }

    public void settxtattr7(String txtattr7) {
        _setParamBufferColumnValue(IDX_txtattr7, txtattr7);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr8() {
        return (String) _getParamBufferColumnValue(IDX_txtattr8);
    }

    public void settxtattr8(String txtattr8) {
        _setParamBufferColumnValue(IDX_txtattr8, txtattr8);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr9() {
        return (String) _getParamBufferColumnValue(IDX_txtattr9);
    }

    public void settxtattr9(String txtattr9) {
        _setParamBufferColumnValue(IDX_txtattr9, txtattr9);
    }

    /**
     * Position 20 is the last column and the final entry in both dtoMeta arrays.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr10() {
        return (String) _getParamBufferColumnValue(IDX_txtattr10);
    }

    public void settxtattr10(String txtattr10) {
        _setParamBufferColumnValue(IDX_txtattr10, txtattr10);
    }

}
