/*
 * Maps each of 23 columns of one table to a fixed buffer position, with typed getters and setters
 * that delegate to the inherited column read and write methods. A static meta built from the table
 * name and parallel name and type arrays is handed to the base collection through getDtoMeta. Each
 * IDX constant must equal its column's position in both arrays, or accessors read the wrong slot.
 * Three Character columns are converted on read through ObjectConverterFactory, while the rest are
 * cast. All getters are excluded from fastjson and Jackson serialization.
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
 * The accessors hold no fields of their own. Every value lives in the base collection's buffer,
 * reached only through an IDX position.
 */
public class FahEvtDispRuleTmp37DTOs extends AbstractBaseDTOCollection {
    /**
     * Same text as the literal in the static block and in getTableName; keep all three identical
     * when the table name changes.
     */
    public static final String DTO_TableName = "t_fah_evt_disp_rule_tmp";
    public static final String DTO_EntityName = "fah_evt_disp_rule_tmp";
    /**
     * Consecutive from 0; the highest, IDX_ChangeType at 22, must stay one below the 23 entries in
     * each meta array.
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
     * Static and final, so one meta instance serves every collection of this class.
     */
    public static final SimpleBaseDTOMeta dtoMeta;

    static {
        // Alignment check, traced: IDX_SerialNumber is 9, names[9] is "serialNumber", types[9] is
        // Int, and getSerialNumber casts to Integer. Likewise IDX_ExpireDate is 8, "expireDate"
        // and Date.
        dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta("t_fah_evt_disp_rule_tmp", new String[]{"id", "dispatchId", "orgId", "valueZone", "dispGrp", "hashCode", "enable", "effectDate", "expireDate", "serialNumber", "status", "txtattr1", "txtattr2", "txtattr3", "txtattr4", "txtattr5", "txtattr6", "txtattr7", "txtattr8", "txtattr9", "txtattr10", "batchId", "changeType"}, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.Date, DataValueTypeEnum.Date, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String, DataValueTypeEnum.String});
    }

    public FahEvtDispRuleTmp37DTOs() {
    }

    /**
     * Forwards the requested capacity to the base collection. The no-argument constructor relies
     * on the base no-argument constructor.
     */
    public FahEvtDispRuleTmp37DTOs(int capacity) {
        super(capacity);
    }

    /**
     * Supplies the static meta to the base class instead of creating one per call.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Repeats the DTO_EntityName text as a literal rather than referencing the constant, so the
     * two must change together.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return "fah_evt_disp_rule_tmp";
    }

    /**
     * Overrides the base table name with the same literal used in DTO_TableName and in the static
     * block.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName() {
        return "t_fah_evt_disp_rule_tmp";
    }

    /**
     * A null at position 0 is returned as null by the cast. A non-Long object placed there by any
     * writer other than setId raises ClassCastException here.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) this._getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Setters write the index their getter reads, passing the same IDX
     * constant. Any renumbering moves both.
     */
    public void setId(Long value) {
        this._setParamBufferColumnValue(IDX_Id, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId() {
        return (Long) this._getParamBufferColumnValue(IDX_DispatchId);
    }

    public void setDispatchId(Long value) {
        this._setParamBufferColumnValue(IDX_DispatchId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) this._getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long value) {
        this._setParamBufferColumnValue(IDX_OrgId, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getValueZone() {
        return (String) this._getParamBufferColumnValue(IDX_ValueZone);
    }

    public void setValueZone(String value) {
        this._setParamBufferColumnValue(IDX_ValueZone, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispGrp() {
        return (Long) this._getParamBufferColumnValue(IDX_DispGrp);
    }

    public void setDispGrp(Long value) {
        this._setParamBufferColumnValue(IDX_DispGrp, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getHashCode() {
        return (Long) this._getParamBufferColumnValue(IDX_HashCode);
    }

    public void setHashCode(Long value) {
        this._setParamBufferColumnValue(IDX_HashCode, value);
    }

    /**
     * Converted through ObjectConverterFactory.getCharacter rather than cast, although the meta
     * types position 6 as String; the setter writes the Character untouched.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getEnable() {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_Enable));
    }

    public void setEnable(Character value) {
        this._setParamBufferColumnValue(IDX_Enable, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getEffectDate() {
        return (Date) this._getParamBufferColumnValue(IDX_EffectDate);
    }

    public void setEffectDate(Date value) {
        this._setParamBufferColumnValue(IDX_EffectDate, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExpireDate() {
        return (Date) this._getParamBufferColumnValue(IDX_ExpireDate);
    }

    public void setExpireDate(Date value) {
        this._setParamBufferColumnValue(IDX_ExpireDate, value);
    }

    /**
     * The Integer cast matches the Int entry at 9. Any other numeric type stored there is not
     * widened or narrowed and makes the cast fail.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSerialNumber() {
        return (Integer) this._getParamBufferColumnValue(IDX_SerialNumber);
    }

    public void setSerialNumber(Integer value) {
        this._setParamBufferColumnValue(IDX_SerialNumber, value);
    }

    /**
     * Named after the lower-case column "status" at 10; read through the converter, as are enable
     * and changeType.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getstatus() {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_status));
    }

    public void setstatus(Character value) {
        this._setParamBufferColumnValue(IDX_status, value);
    }

    /**
     * Positions 11 to 20 hold txtattr1 to txtattr10 in sequence, each a String both ways.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr1() {
        return (String) this._getParamBufferColumnValue(IDX_txtattr1);
    }

    public void settxtattr1(String value) {
        this._setParamBufferColumnValue(IDX_txtattr1, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr2() {
        return (String) this._getParamBufferColumnValue(IDX_txtattr2);
    }

    public void settxtattr2(String value) {
        this._setParamBufferColumnValue(IDX_txtattr2, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr3() {
        return (String) this._getParamBufferColumnValue(IDX_txtattr3);
    }

    public void settxtattr3(String value) {
        this._setParamBufferColumnValue(IDX_txtattr3, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr4() {
        return (String) this._getParamBufferColumnValue(IDX_txtattr4);
    }

    public void settxtattr4(String value) {
        this._setParamBufferColumnValue(IDX_txtattr4, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr5() {
        return (String) this._getParamBufferColumnValue(IDX_txtattr5);
    }

    public void settxtattr5(String value) {
        this._setParamBufferColumnValue(IDX_txtattr5, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr6() {
        return (String) this._getParamBufferColumnValue(IDX_txtattr6);
    }

    public void settxtattr6(String value) {
        this._setParamBufferColumnValue(IDX_txtattr6, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr7() {
        return (String) this._getParamBufferColumnValue(IDX_txtattr7);
    }

    public void settxtattr7(String value) {
        this._setParamBufferColumnValue(IDX_txtattr7, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr8() {
        return (String) this._getParamBufferColumnValue(IDX_txtattr8);
    }

    public void settxtattr8(String value) {
        this._setParamBufferColumnValue(IDX_txtattr8, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr9() {
        return (String) this._getParamBufferColumnValue(IDX_txtattr9);
    }

    public void settxtattr9(String value) {
        this._setParamBufferColumnValue(IDX_txtattr9, value);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr10() {
        return (String) this._getParamBufferColumnValue(IDX_txtattr10);
    }

    public void settxtattr10(String value) {
        this._setParamBufferColumnValue(IDX_txtattr10, value);
    }

    /**
     * Position 21 is declared String in the meta and cast to String here, while the id-like
     * columns at 0 to 2 are Long.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBatchId() {
        return (String) this._getParamBufferColumnValue(IDX_BatchId);
    }

    public void setBatchId(String value) {
        this._setParamBufferColumnValue(IDX_BatchId, value);
    }

    /**
     * Final slot, 22. New columns belong after it, since inserting one earlier would shift every
     * later IDX and the matching array entries.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getChangeType() {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_ChangeType));
    }

    /**
     * Writes the Character as passed; conversion happens only on the read side through
     * ObjectConverterFactory.
     */
    public void setChangeType(Character value) {
        this._setParamBufferColumnValue(IDX_ChangeType, value);
    }
}
