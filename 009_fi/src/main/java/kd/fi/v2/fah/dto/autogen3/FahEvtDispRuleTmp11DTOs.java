/*
 * Gives typed access to the same 23 columns of t_fah_evt_disp_rule_tmp as FahEvtDispRuleTmp10DTOs,
 * with identical indexes, metadata and accessors. Each accessor hands a fixed IDX_ constant to the
 * inherited _getParamBufferColumnValue or _setParamBufferColumnValue. The static dtoMeta records
 * names and value types in that same index order, and getDtoMeta returns it. Most getters cast the
 * stored object; enable, status and changeType are converted by
 * ObjectConverterFactory.getCharacter instead. Every public getter is annotated out of fastjson
 * and Jackson serialization.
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
* file: t_fah_evt_disp_rule_tmp,fah_evt_disp_rule_tmp
 */
public class FahEvtDispRuleTmp11DTOs extends AbstractBaseDTOCollection{
    /**
     * Table name shared by getTableName and the dtoMeta builder call below.
     */
    public static final String DTO_TableName = "t_fah_evt_disp_rule_tmp";
    /**
     * Entity name, used only by getEntityName.
     */
    public static final String DTO_EntityName = "fah_evt_disp_rule_tmp";

    /**
     * Index constants from 0 to 22 select buffer columns. Each must match the position of its name
     * in dtoMeta, e.g. IDX_DispGrp = 4 picks "dispGrp", the fifth name.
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
    /**
     * Highest index, so the layout holds 23 columns. Inserting a column means shifting or adding
     * entries here and in both dtoMeta arrays at the same position.
     */
    public static final int IDX_ChangeType = 22;

    /**
     * Created once at class load and shared by all instances. The two arrays are matched position
     * by position, so both must hold 23 entries in IDX_ order, e.g. positions 7 and 8 pair the two
     * date names with Date.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName,
            new String[]{"id","dispatchId","orgId","valueZone","dispGrp","hashCode","enable","effectDate","expireDate","serialNumber","status","txtattr1","txtattr2","txtattr3","txtattr4","txtattr5","txtattr6","txtattr7","txtattr8","txtattr9","txtattr10","batchId","changeType"},
            new DataValueTypeEnum[]{
            DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String
            });

    /* default constructor */
    public FahEvtDispRuleTmp11DTOs(){
            };

    /**
     * Forwards the size to the base collection unchanged; its meaning is settled there.
     */
    public FahEvtDispRuleTmp11DTOs(final int size) {
        super(size);
    }

    /**
     * Hands back the single static dtoMeta instead of creating metadata per object.
     */
    protected SimpleBaseDTOMeta getDtoMeta(){
        return dtoMeta;
    }

    /**
     * Both annotations keep the entity name out of fastjson and Jackson output.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName(){
        return DTO_EntityName;
    }



    /**
     * Base-class override, hidden from JSON serialization in the same way as getEntityName.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName(){
        return DTO_TableName;
    }

    /* Id */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId(){
        // Null comes back as null through the cast. Any stored object other than a Long throws
        // ClassCastException here, which setId's Long parameter guards against.
        return (Long)this._getParamBufferColumnValue(IDX_Id);
    }
	/**
	 * Setters are not annotated and write the argument, null included, to the fixed index.
	 */
	public void setId(Long _id) {
        this._setParamBufferColumnValue(IDX_Id,_id);
    }

    /* 主表id */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispatchId(){
        return (Long)this._getParamBufferColumnValue(IDX_DispatchId);
    }
	public void setDispatchId(Long _dispatchId) {
        this._setParamBufferColumnValue(IDX_DispatchId,_dispatchId);
    }

    /* 分编码维度 */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getOrgId(){
        return (Long)this._getParamBufferColumnValue(IDX_OrgId);
    }
	public void setOrgId(Long _orgId) {
        this._setParamBufferColumnValue(IDX_OrgId,_orgId);
    }

    /* 值域，即要区间分发的连续字段取值 */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getValueZone(){
        return (String)this._getParamBufferColumnValue(IDX_ValueZone);
    }
	public void setValueZone(String _valueZone) {
        this._setParamBufferColumnValue(IDX_ValueZone,_valueZone);
    }

    /* 分发组 */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getDispGrp(){
        return (Long)this._getParamBufferColumnValue(IDX_DispGrp);
    }
	public void setDispGrp(Long _dispGrp) {
        this._setParamBufferColumnValue(IDX_DispGrp,_dispGrp);
    }

    /* 哈希码 */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getHashCode(){
        // Column accessor returning Long. Its name differs from Object.hashCode, so it does not
        // override that method.
        return (Long)this._getParamBufferColumnValue(IDX_HashCode);
    }
	public void setHashCode(Long _hashCode) {
        this._setParamBufferColumnValue(IDX_HashCode,_hashCode);
    }

    /* 是否启用 */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getEnable(){
        // Converted with ObjectConverterFactory.getCharacter rather than cast. dtoMeta types this
        // column as String, while the accessors work with Character.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_Enable));
    }
	public void setEnable(Character _enable) {
        this._setParamBufferColumnValue(IDX_Enable,_enable);
    }

    /* effectdate */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getEffectDate(){
        // Cast directly, so only a java.util.Date or null may be stored in this column.
        return (Date)this._getParamBufferColumnValue(IDX_EffectDate);
    }
	public void setEffectDate(Date _effectDate) {
        this._setParamBufferColumnValue(IDX_EffectDate,_effectDate);
    }

    /* 失效日期 */
    @JSONField(serialize = false)
    @JsonIgnore
    public Date getExpireDate(){
        return (Date)this._getParamBufferColumnValue(IDX_ExpireDate);
    }
	public void setExpireDate(Date _expireDate) {
        this._setParamBufferColumnValue(IDX_ExpireDate,_expireDate);
    }

    /* 排序字段 */
    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSerialNumber(){
        // The Integer cast agrees with the Int type recorded for position 9 in dtoMeta.
        return (Integer)this._getParamBufferColumnValue(IDX_SerialNumber);
    }
	public void setSerialNumber(Integer _serialNumber) {
        this._setParamBufferColumnValue(IDX_SerialNumber,_serialNumber);
    }

    /* status */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getstatus(){
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_status));
    }
	public void setstatus(Character _status) {
        this._setParamBufferColumnValue(IDX_status,_status);
    }

    /* attr1 */
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr1(){
        // txtattr1 to txtattr10 occupy indexes 11 to 20, are typed String in the metadata and are
        // read with a String cast.
        return (String)this._getParamBufferColumnValue(IDX_txtattr1);
    }
	public void settxtattr1(String _txtattr1) {
        this._setParamBufferColumnValue(IDX_txtattr1,_txtattr1);
    }

    /* attr2 */
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr2(){
        return (String)this._getParamBufferColumnValue(IDX_txtattr2);
    }
	public void settxtattr2(String _txtattr2) {
        this._setParamBufferColumnValue(IDX_txtattr2,_txtattr2);
    }

    /* attr3 */
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr3(){
        return (String)this._getParamBufferColumnValue(IDX_txtattr3);
    }
	public void settxtattr3(String _txtattr3) {
        this._setParamBufferColumnValue(IDX_txtattr3,_txtattr3);
    }

    /* attr4 */
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr4(){
        return (String)this._getParamBufferColumnValue(IDX_txtattr4);
    }
	public void settxtattr4(String _txtattr4) {
        this._setParamBufferColumnValue(IDX_txtattr4,_txtattr4);
    }

    /* attr5 */
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr5(){
        return (String)this._getParamBufferColumnValue(IDX_txtattr5);
    }
	public void settxtattr5(String _txtattr5) {
        this._setParamBufferColumnValue(IDX_txtattr5,_txtattr5);
    }

    /* attr6 */
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr6(){
        return (String)this._getParamBufferColumnValue(IDX_txtattr6);
    }
	public void settxtattr6(String _txtattr6) {
        this._setParamBufferColumnValue(IDX_txtattr6,_txtattr6);
    }

    /* attr7 */
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr7(){
        return (String)this._getParamBufferColumnValue(IDX_txtattr7);
    }
	public void settxtattr7(String _txtattr7) {
        this._setParamBufferColumnValue(IDX_txtattr7,_txtattr7);
    }

    /* attr8 */
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr8(){
        return (String)this._getParamBufferColumnValue(IDX_txtattr8);
    }
	public void settxtattr8(String _txtattr8) {
        this._setParamBufferColumnValue(IDX_txtattr8,_txtattr8);
    }

    /* attr9 */
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr9(){
        return (String)this._getParamBufferColumnValue(IDX_txtattr9);
    }
	public void settxtattr9(String _txtattr9) {
        this._setParamBufferColumnValue(IDX_txtattr9,_txtattr9);
    }

    /* attr10 */
    @JSONField(serialize = false)
    @JsonIgnore
    public String gettxtattr10(){
        return (String)this._getParamBufferColumnValue(IDX_txtattr10);
    }
	public void settxtattr10(String _txtattr10) {
        this._setParamBufferColumnValue(IDX_txtattr10,_txtattr10);
    }

    /* 批次id */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getBatchId(){
        // String in both the metadata and the accessor, unlike the Long-valued id columns.
        return (String)this._getParamBufferColumnValue(IDX_BatchId);
    }
	public void setBatchId(String _batchId) {
        this._setParamBufferColumnValue(IDX_BatchId,_batchId);
    }

    /* 修改类型 */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getChangeType(){
        // Last of the three Character columns converted through
        // ObjectConverterFactory.getCharacter, with String as its metadata type.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_ChangeType));
    }
	public void setChangeType(Character _changeType) {
        this._setParamBufferColumnValue(IDX_ChangeType,_changeType);
    }

}
