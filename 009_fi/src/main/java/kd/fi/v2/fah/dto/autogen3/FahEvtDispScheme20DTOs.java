/*
 * Gives typed access to the 18 columns of t_fah_evt_disp_scheme rows, which are stored in the
 * buffer managed by AbstractBaseDTOCollection. Reads go through _getParamBufferColumnValue and
 * writes through _setParamBufferColumnValue, each keyed by an IDX_ constant. The static dtoMeta
 * pairs each index with a column name and a DataValueTypeEnum, and getDtoMeta hands that layout to
 * the base class. Three columns declared String are read back as Character through
 * ObjectConverterFactory, while every other getter casts the slot directly. All getters are
 * excluded from Jackson and fastjson serialization.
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
 * Index constants, the name array and the type array form one layout; editing any of them alone
 * puts the slots out of step.
 */
@SuppressWarnings("unused")
public class  FahEvtDispScheme20DTOs extends AbstractBaseDTOCollection {
    // 表名及实体名
    public final static String DTO_TableName	= "t_fah_evt_disp_scheme";
    /**
     * Returned by getEntityName; the table name constant above differs only by its t_ prefix.
     */
    public final static String DTO_EntityName	= "fah_evt_disp_scheme";

    // 常用字段列索引
    public final static int  IDX_Id                       =  0;
    /**
     * Position 1 in dtoMeta is "number" with type String, the slot getNumber casts to String.
     */
    public final static int  IDX_Number                   =  1;
    public final static int  IDX_Name                     =  2;
    public final static int  IDX_Description              =  3;
    public final static int  IDX_SourceBill               =  4;
    public final static int  IDX_OrgSrcField              =  5;
    public final static int  IDX_DefinedValueZone         =  6;
    public final static int  IDX_DispatchInParams         =  7;
    public final static int  IDX_CheckStatus              =  8;
    /**
     * Index 9 is the Date column "lastCheckTime", one of three Date slots along with 14 and 15.
     */
    public final static int  IDX_LastCheckTime            =  9;
    public final static int  IDX_Status                   =  10;
    public final static int  IDX_Enable                   =  11;
    public final static int  IDX_CreatorId                =  12;
    public final static int  IDX_ModifierId               =  13;
    public final static int  IDX_CreateTime               =  14;
    public final static int  IDX_ModifyTime               =  15;
    public final static int  IDX_CreateOrg                =  16;
    /**
     * With 17 as the top index, each dtoMeta array needs exactly 18 entries for the slots to line
     * up.
     */
    public final static int  IDX_MasterId                 =  17;

    // 表字段元数据
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{"id","number","name","description","sourceBill","orgSrcField","definedValueZone","dispatchInParams","checkStatus","lastCheckTime","status","enable","creatorId","modifierId","createTime","modifyTime","createOrg","masterId"},
            new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.Date,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Date,DataValueTypeEnum.Date,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp}
    );

    /**
     * Buffer setup comes from the base class, and the layout comes from getDtoMeta.
     */
    public FahEvtDispScheme20DTOs() {
        super();
    }

    /**
     * initialSize is forwarded to the base constructor as is.
     */
    public FahEvtDispScheme20DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Hands the shared static metadata to the base class, the same object for every instance.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public String getEntityName() {
        return DTO_EntityName;
    }

    @Override
    @JsonIgnore
    @JSONField(serialize = false)
    public String getTableName() {
        // This overrides the base getter and returns the table name; it is kept out of JSON by
        // both annotations.
        return DTO_TableName;
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long   getId() {
        // A plain cast to Long means a value of another type at index 0 throws ClassCastException.
        return (java.lang.Long)_getParamBufferColumnValue(IDX_Id);
    }

    public void  setId(Long v) {
        _setParamBufferColumnValue(IDX_Id , v );
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public String   getNumber() {
        return (java.lang.String)_getParamBufferColumnValue(IDX_Number);
    }

    public void  setNumber(String v) {
        _setParamBufferColumnValue(IDX_Number , v );
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public String   getName() {
        return (java.lang.String)_getParamBufferColumnValue(IDX_Name);
    }

    public void  setName(String v) {
        _setParamBufferColumnValue(IDX_Name , v );
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public String   getDescription() {
        return (java.lang.String)_getParamBufferColumnValue(IDX_Description);
    }

    public void  setDescription(String v) {
        _setParamBufferColumnValue(IDX_Description , v );
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public String   getSourceBill() {
        return (java.lang.String)_getParamBufferColumnValue(IDX_SourceBill);
    }

    public void  setSourceBill(String v) {
        _setParamBufferColumnValue(IDX_SourceBill , v );
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public String   getOrgSrcField() {
        return (java.lang.String)_getParamBufferColumnValue(IDX_OrgSrcField);
    }

    public void  setOrgSrcField(String v) {
        _setParamBufferColumnValue(IDX_OrgSrcField , v );
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public String   getDefinedValueZone() {
        return (java.lang.String)_getParamBufferColumnValue(IDX_DefinedValueZone);
    }

    public void  setDefinedValueZone(String v) {
        _setParamBufferColumnValue(IDX_DefinedValueZone , v );
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public String   getDispatchInParams() {
        return (java.lang.String)_getParamBufferColumnValue(IDX_DispatchInParams);
    }

    public void  setDispatchInParams(String v) {
        _setParamBufferColumnValue(IDX_DispatchInParams , v );
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public Character   getCheckStatus() {
        // The String-typed "checkStatus" column is returned as a Character by converting the raw
        // slot value instead of casting it.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_CheckStatus));
    }

    /**
     * The Character is stored as given, and reads convert it again through getCharacter.
     */
    public void  setCheckStatus(Character v) {
        _setParamBufferColumnValue(IDX_CheckStatus , v );
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public Date   getLastCheckTime() {
        return (java.util.Date)_getParamBufferColumnValue(IDX_LastCheckTime);
    }

    public void  setLastCheckTime(Date v) {
        _setParamBufferColumnValue(IDX_LastCheckTime , v );
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public Character   getStatus() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
    }

    public void  setStatus(Character v) {
        _setParamBufferColumnValue(IDX_Status , v );
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public Character   getEnable() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }

    public void  setEnable(Character v) {
        _setParamBufferColumnValue(IDX_Enable , v );
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public Long   getCreatorId() {
        // creatorId is declared BaseProp but is read as a Long by a direct cast.
        return (java.lang.Long)_getParamBufferColumnValue(IDX_CreatorId);
    }

    public void  setCreatorId(Long v) {
        _setParamBufferColumnValue(IDX_CreatorId , v );
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public Long   getModifierId() {
        return (java.lang.Long)_getParamBufferColumnValue(IDX_ModifierId);
    }

    public void  setModifierId(Long v) {
        _setParamBufferColumnValue(IDX_ModifierId , v );
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public Date   getCreateTime() {
        return (java.util.Date)_getParamBufferColumnValue(IDX_CreateTime);
    }

    public void  setCreateTime(Date v) {
        _setParamBufferColumnValue(IDX_CreateTime , v );
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public Date   getModifyTime() {
        // Index 15, "modifyTime", is a Date column, and this getter casts it without conversion.
        return (java.util.Date)_getParamBufferColumnValue(IDX_ModifyTime);
    }

    public void  setModifyTime(Date v) {
        _setParamBufferColumnValue(IDX_ModifyTime , v );
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public Long   getCreateOrg() {
        return (java.lang.Long)_getParamBufferColumnValue(IDX_CreateOrg);
    }

    public void  setCreateOrg(Long v) {
        _setParamBufferColumnValue(IDX_CreateOrg , v );
    }
    @JsonIgnore
    @JSONField(serialize = false)
    public Long   getMasterId() {
        return (java.lang.Long)_getParamBufferColumnValue(IDX_MasterId);
    }

    /**
     * Fills index 17, the final slot; a new column would go after it in both dtoMeta arrays.
     */
    public void  setMasterId(Long v) {
        _setParamBufferColumnValue(IDX_MasterId , v );
    }

}
