/*
 * Keeps rows of the t_fah_evt_tracker_en table in a typed collection extending
 * AbstractBaseDTOCollection, with the same columns and indexes as the other FahEvtTrackerEn DTO
 * classes in this package. Each setter stores its value at a fixed IDX position through
 * _setParamBufferColumnValue, and each getter reads it back through _getParamBufferColumnValue.
 * The static dtoMeta names and types those positions in the same order, so the constants, the
 * arrays and the accessors must stay in step. The getters carry annotations that make fastjson and
 * Jackson skip them.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/*
 *
 *根据表结构：t_fah_evt_tracker_en 生成 

 */
public class FahEvtTrackerEn44DTOs extends AbstractBaseDTOCollection {

    /**
     * Passed to buildSimpleBaseDTOMeta and returned by getTableName; DTO_EntityName is returned
     * only by getEntityName.
     */
    public static final String DTO_TableName = "t_fah_evt_tracker_en";
    public static final String DTO_EntityName = "fah_evt_tracker_en";
    /**
     * Every index matches its slot in the dtoMeta arrays, e.g. IDX_Src_BillEntryId = 4 pairs with
     * the fifth name, "src_BillEntryId", and the fifth type, BaseProp.
     */
    public static final int IDX_Id = 0;//本表：字段ID，主键
    public static final int IDX_Src_BillType = 1;//本表：字段源单单据类型
    public static final int IDX_Src_BillId = 2;//本表：字段源单单据ID
    public static final int IDX_SourceEntry = 3;//本表：字段分录名称
    public static final int IDX_Src_BillEntryId = 4;//本表：字段源单录ID
    public static final int IDX_XLA_Header_Id = 5;//本表：字段凭证头ID
    public static final int IDX_XLA_Line_Id = 6;//本表：字段凭证行ID
    public static final int IDX_GL_Header_Id = 7;//本表：字段成本/费用凭证头ID
    public static final int IDX_GL_Line_Id = 8;//本表：字段成本/费用凭证行ID
    public static final int IDX_ReverseFlag = 9;//本表：字段反向标志,长度1
    public static final int IDX_RequestId = 10;//本表：字段请求ID

    /**
     * One metadata object for the whole class, holding eleven names and eleven types that line up
     * position by position with the IDX constants.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName
        ,new String[]{"id", "src_BillType", "src_BillId", "sourceEntry", "src_BillEntryId", "xla_Header_Id", "xla_Line_Id", "gl_Header_Id", "gl_Line_Id", "reverseFlag", "requestId"}
        ,new DataValueTypeEnum[]{
             DataValueTypeEnum.BaseProp,
             DataValueTypeEnum.String,
             DataValueTypeEnum.BaseProp,
             DataValueTypeEnum.String,
             DataValueTypeEnum.BaseProp,
             DataValueTypeEnum.BaseProp,
             DataValueTypeEnum.BaseProp,
             DataValueTypeEnum.BaseProp,
             DataValueTypeEnum.BaseProp,
             DataValueTypeEnum.String,
             DataValueTypeEnum.BaseProp }
    );

    public FahEvtTrackerEn44DTOs() {
        super();
    }
    public FahEvtTrackerEn44DTOs(int initCapacity) {
        super(initCapacity);
    }
    /**
     * Returns the shared static dtoMeta instead of building metadata per instance.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * The getters here are marked so that fastjson and Jackson leave them out of serialized
     * output.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }


    /**
     * Overrides the base method and gives the same table name that dtoMeta holds.
     */
    @Override
    @JSONField(serialize=false)
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * A null column value is returned as null; a stored value that is not a Long makes the cast
     * throw ClassCastException.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getId() {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }
    /**
     * Stores the argument at its column index as passed; this class adds no conversion or checks.
     */
    public void setId(Long Id) {
         _setParamBufferColumnValue(IDX_Id, Id);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public String getSrc_BillType() {
        return (String) _getParamBufferColumnValue(IDX_Src_BillType);
    }
    public void setSrc_BillType(String Src_BillType) {
         _setParamBufferColumnValue(IDX_Src_BillType, Src_BillType);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long) _getParamBufferColumnValue(IDX_Src_BillId);
    }
    public void setSrc_BillId(Long Src_BillId) {
         _setParamBufferColumnValue(IDX_Src_BillId, Src_BillId);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public String getSourceEntry() {
        return (String) _getParamBufferColumnValue(IDX_SourceEntry);
    }
    public void setSourceEntry(String SourceEntry) {
         _setParamBufferColumnValue(IDX_SourceEntry, SourceEntry);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getSrc_BillEntryId() {
        return (Long) _getParamBufferColumnValue(IDX_Src_BillEntryId);
    }
    public void setSrc_BillEntryId(Long Src_BillEntryId) {
         _setParamBufferColumnValue(IDX_Src_BillEntryId, Src_BillEntryId);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getXLA_Header_Id() {
        return (Long) _getParamBufferColumnValue(IDX_XLA_Header_Id);
    }
    public void setXLA_Header_Id(Long XLA_Header_Id) {
         _setParamBufferColumnValue(IDX_XLA_Header_Id, XLA_Header_Id);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getXLA_Line_Id() {
        return (Long) _getParamBufferColumnValue(IDX_XLA_Line_Id);
    }
    public void setXLA_Line_Id(Long XLA_Line_Id) {
         _setParamBufferColumnValue(IDX_XLA_Line_Id, XLA_Line_Id);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getGL_Header_Id() {
        return (Long) _getParamBufferColumnValue(IDX_GL_Header_Id);
    }
    public void setGL_Header_Id(Long GL_Header_Id) {
         _setParamBufferColumnValue(IDX_GL_Header_Id, GL_Header_Id);
    }
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getGL_Line_Id() {
        return (Long) _getParamBufferColumnValue(IDX_GL_Line_Id);
    }
    public void setGL_Line_Id(Long GL_Line_Id) {
         _setParamBufferColumnValue(IDX_GL_Line_Id, GL_Line_Id);
    }
    /**
     * Instead of a cast, the raw value goes through ObjectConverterFactory.getCharacter, since
     * dtoMeta types the column as String while the getter returns Character; the setter stores the
     * Character as given.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Character getReverseFlag() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseFlag));
    }
    public void setReverseFlag(Character ReverseFlag) {
         _setParamBufferColumnValue(IDX_ReverseFlag, ReverseFlag);
    }
    /**
     * Column index 10 is the last one and lines up with "requestId" in dtoMeta.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long) _getParamBufferColumnValue(IDX_RequestId);
    }
    public void setRequestId(Long RequestId) {
         _setParamBufferColumnValue(IDX_RequestId, RequestId);
    }

}
