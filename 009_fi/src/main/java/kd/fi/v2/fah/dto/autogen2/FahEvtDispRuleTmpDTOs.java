/*
 * Holds rows for the table t_fah_evt_disp_rule_tmp as indexed column slots managed by
 * AbstractBaseDTOCollection, with a typed getter and setter for each column. A static
 * SimpleBaseDTOMeta is built once from two parallel arrays, one of column names and one of value
 * types, and getDtoMeta hands it to the base class. Every accessor passes a fixed IDX_ constant to
 * _getParamBufferColumnValue or _setParamBufferColumnValue, so the constants, the name array and
 * the type array must stay in the same order. Getters carry fastjson and Jackson annotations that
 * keep them out of serialized output.
 */
package kd.fi.v2.fah.dto.autogen2;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Typed view over the base collection's column buffer. Adding a column means adding an IDX_
 * constant, a name, a type and an accessor pair, all at the same position.
 */
public class FahEvtDispRuleTmpDTOs extends AbstractBaseDTOCollection{

    /**
     * Physical table name, passed as the first argument when building dtoMeta and returned by
     * getTableName.
     */
    public static final String DTO_TableName = "t_fah_evt_disp_rule_tmp";
    /**
     * Entity name returned by getEntityName; unlike the table name, it is not passed into dtoMeta.
     */
    public static final String DTO_EntityName = "fah_evt_disp_rule_tmp";

    /**
     * Column positions. Each value must equal the index of the same column in both dtoMeta arrays;
     * for example, IDX_EffectDate is 7, and entry 7 of the names is "effectDate" with type Date.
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
    /**
     * The trailing positions 21 and 22 hold batchId and changeType, the last entries of both
     * dtoMeta arrays, so a column appended after them would take index 23.
     */
    public static final int IDX_BatchId = 21;
    public static final int IDX_ChangeType = 22;

    /**
     * Built once at class load and shared by every instance. The two arrays are read position by
     * position, so both hold 23 entries in the order of the IDX_ constants.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{
                    "id"
                    ,"dispatchId"
                    ,"orgId"
                    ,"valueZone"
                    ,"dispGrp"
                    ,"hashCode"
                    ,"enable"
                    ,"effectDate"
                    ,"expireDate"
                    ,"serialNumber"
                    ,"status"
                    ,"txtattr1"
                    ,"txtattr2"
                    ,"txtattr3"
                    ,"txtattr4"
                    ,"txtattr5"
                    ,"txtattr6"
                    ,"txtattr7"
                    ,"txtattr8"
                    ,"txtattr9"
                    ,"txtattr10"
                    ,"batchId"
                    ,"changeType"
            },
            new DataValueTypeEnum[]{
                     DataValueTypeEnum.BaseProp//id
                    ,DataValueTypeEnum.BaseProp//dispatchId
                    ,DataValueTypeEnum.BaseProp//orgId
                    ,DataValueTypeEnum.String//valueZone
                    ,DataValueTypeEnum.BaseProp//dispGrp
                    ,DataValueTypeEnum.BaseProp//hashCode
                    ,DataValueTypeEnum.String//enable
                    ,DataValueTypeEnum.Date//effectDate
                    ,DataValueTypeEnum.Date//expireDate
                    ,DataValueTypeEnum.Int//serialNumber
                    ,DataValueTypeEnum.String//status
                    ,DataValueTypeEnum.String//txtattr1
                    ,DataValueTypeEnum.String//txtattr2
                    ,DataValueTypeEnum.String//txtattr3
                    ,DataValueTypeEnum.String//txtattr4
                    ,DataValueTypeEnum.String//txtattr5
                    ,DataValueTypeEnum.String//txtattr6
                    ,DataValueTypeEnum.String//txtattr7
                    ,DataValueTypeEnum.String//txtattr8
                    ,DataValueTypeEnum.String//txtattr9
                    ,DataValueTypeEnum.String//txtattr10
                    ,DataValueTypeEnum.String//batchId
                    ,DataValueTypeEnum.String//changeType
            }
    );

    /**
     * Returns the shared static meta, so every instance of this class reports the same column
     * layout to the base class.
     */
    protected SimpleBaseDTOMeta getDtoMeta(){
        return this.dtoMeta;
    }

    /**
     * Leaves sizing to the base class's no-argument constructor.
     */
    public FahEvtDispRuleTmpDTOs(){
        super();
    }

    /**
     * Forwards the capacity unchanged to the base class constructor.
     */
    public FahEvtDispRuleTmpDTOs(int capacity) {
        super(capacity);
    }

    /**
     * Constant metadata accessor; the annotations keep fastjson and Jackson from emitting it as a
     * property.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * Reads slot IDX_Id and casts it to Long. A null slot returns null, and a value of any other
     * type in that slot makes the cast throw ClassCastException.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getId() {
        return (Long) this._getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Stores the value without conversion, and the matching getter casts it back, so only a Long
     * stored here reads back without error.
     */
    public void setId(Long id) {
        this._setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getDispatchId() {
        return (Long) this._getParamBufferColumnValue(IDX_DispatchId);
    }

    public void setDispatchId(Long dispatchId) {
        this._setParamBufferColumnValue(IDX_DispatchId, dispatchId);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getOrgId() {
        return (Long) this._getParamBufferColumnValue(IDX_OrgId);
    }

    public void setOrgId(Long orgId) {
        this._setParamBufferColumnValue(IDX_OrgId, orgId);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String getValueZone() {
        return (String) this._getParamBufferColumnValue(IDX_ValueZone);
    }

    public void setValueZone(String valueZone) {
        this._setParamBufferColumnValue(IDX_ValueZone, valueZone);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getDispGrp() {
        return (Long) this._getParamBufferColumnValue(IDX_DispGrp);
    }

    public void setDispGrp(Long dispGrp) {
        this._setParamBufferColumnValue(IDX_DispGrp, dispGrp);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getHashCode() {
        return (Long) this._getParamBufferColumnValue(IDX_HashCode);
    }

    public void setHashCode(Long hashCode) {
        this._setParamBufferColumnValue(IDX_HashCode, hashCode);
    }

    /**
     * Unlike the casting getters, this one passes the raw slot value through
     * ObjectConverterFactory.getCharacter, so the stored value is converted rather than cast.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Character getEnable() {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_Enable));
    }

    /**
     * Stores the Character as given, while dtoMeta declares this column, index 6, as
     * DataValueTypeEnum.String.
     */
    public void setEnable(Character enable) {
        this._setParamBufferColumnValue(IDX_Enable, enable);
    }

    /**
     * effectDate (index 7) and expireDate (index 8) are both Date slots read by cast, and nothing
     * in this class checks how the two dates relate to each other.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Date getEffectDate() {
        return (Date) this._getParamBufferColumnValue(IDX_EffectDate);
    }

    public void setEffectDate(Date effectDate) {
        this._setParamBufferColumnValue(IDX_EffectDate, effectDate);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Date getExpireDate() {
        return (Date) this._getParamBufferColumnValue(IDX_ExpireDate);
    }

    public void setExpireDate(Date expireDate) {
        this._setParamBufferColumnValue(IDX_ExpireDate, expireDate);
    }

    /**
     * Reads index 9, which dtoMeta declares as DataValueTypeEnum.Int, by casting to Integer, so a
     * Long stored there would throw ClassCastException on read.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Integer getSerialNumber() {
        return (Integer) this._getParamBufferColumnValue(IDX_SerialNumber);
    }

    public void setSerialNumber(Integer serialNumber) {
        this._setParamBufferColumnValue(IDX_SerialNumber, serialNumber);
    }

    /**
     * The lower-case accessor name follows IDX_status. The value at index 10 is converted to
     * Character through ObjectConverterFactory, in the same way as enable and changeType.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Character getstatus() {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_status));
    }

    public void setstatus(Character status) {
        this._setParamBufferColumnValue(IDX_status, status);
    }

    /**
     * txtattr1 to txtattr10 occupy indices 11 to 20. All are String columns, read by direct cast
     * and written unchanged.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String gettxtattr1() {
        return (String) this._getParamBufferColumnValue(IDX_txtattr1);
    }

    public void settxtattr1(String txtattr1) {
        this._setParamBufferColumnValue(IDX_txtattr1, txtattr1);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String gettxtattr2() {
        return (String) this._getParamBufferColumnValue(IDX_txtattr2);
    }

    public void settxtattr2(String txtattr2) {
        this._setParamBufferColumnValue(IDX_txtattr2, txtattr2);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String gettxtattr3() {
        return (String) this._getParamBufferColumnValue(IDX_txtattr3);
    }

    public void settxtattr3(String txtattr3) {
        this._setParamBufferColumnValue(IDX_txtattr3, txtattr3);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String gettxtattr4() {
        return (String) this._getParamBufferColumnValue(IDX_txtattr4);
    }

    public void settxtattr4(String txtattr4) {
        this._setParamBufferColumnValue(IDX_txtattr4, txtattr4);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String gettxtattr5() {
        return (String) this._getParamBufferColumnValue(IDX_txtattr5);
    }

    public void settxtattr5(String txtattr5) {
        this._setParamBufferColumnValue(IDX_txtattr5, txtattr5);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String gettxtattr6() {
        return (String) this._getParamBufferColumnValue(IDX_txtattr6);
    }

    public void settxtattr6(String txtattr6) {
        this._setParamBufferColumnValue(IDX_txtattr6, txtattr6);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String gettxtattr7() {
        return (String) this._getParamBufferColumnValue(IDX_txtattr7);
    }

    public void settxtattr7(String txtattr7) {
        this._setParamBufferColumnValue(IDX_txtattr7, txtattr7);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String gettxtattr8() {
        return (String) this._getParamBufferColumnValue(IDX_txtattr8);
    }

    public void settxtattr8(String txtattr8) {
        this._setParamBufferColumnValue(IDX_txtattr8, txtattr8);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String gettxtattr9() {
        return (String) this._getParamBufferColumnValue(IDX_txtattr9);
    }

    public void settxtattr9(String txtattr9) {
        this._setParamBufferColumnValue(IDX_txtattr9, txtattr9);
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String gettxtattr10() {
        return (String) this._getParamBufferColumnValue(IDX_txtattr10);
    }

    public void settxtattr10(String txtattr10) {
        this._setParamBufferColumnValue(IDX_txtattr10, txtattr10);
    }

    /**
     * batchId at index 21 is typed String in both dtoMeta and the accessors, unlike the other
     * id-style columns of this class, which are Long.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getBatchId() {
        return (String) this._getParamBufferColumnValue(IDX_BatchId);
    }

    public void setBatchId(String batchId) {
        this._setParamBufferColumnValue(IDX_BatchId, batchId);
    }

    /**
     * Last column, index 22, read through ObjectConverterFactory.getCharacter like enable and
     * status.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Character getChangeType() {
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_ChangeType));
    }

    public void setChangeType(Character changeType) {
        this._setParamBufferColumnValue(IDX_ChangeType, changeType);
    }

}
