/*
 * Offers typed read and write access to eleven columns stored by index in the buffer inherited
 * from AbstractBaseDTOCollection. The static dtoMeta names each column and gives its
 * DataValueTypeEnum in index order, and the base class retrieves it through getDtoMeta. Getters
 * cast the slot value to the Java type of their column, except reverseFlag, which goes through a
 * converter. Setters place their argument into the matching slot. Getters are marked to be skipped
 * by both fastjson and Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtTrackerEn22DTOs extends AbstractBaseDTOCollection {

    /**
     * getTableName returns this name, and dtoMeta is built with it as its table argument.
     */
    public static final String DTO_TableName = "t_fah_evt_tracker_en";

    public static final String DTO_EntityName = "fah_evt_tracker_en";

    /**
     * The constants form an unbroken run from 0 to 10 in dtoMeta order. For example,
     * IDX_Src_BillEntryId 4 selects "src_BillEntryId" with type BaseProp.
     */
    public static final int IDX_Id = 0;

    public static final int IDX_Src_BillType = 1;

    public static final int IDX_Src_BillId = 2;

    public static final int IDX_SourceEntry = 3;

    public static final int IDX_Src_BillEntryId = 4;

    public static final int IDX_XLA_Header_Id = 5;

    public static final int IDX_XLA_Line_Id = 6;

    public static final int IDX_GL_Header_Id = 7;

    public static final int IDX_GL_Line_Id = 8;

    public static final int IDX_ReverseFlag = 9;

    public static final int IDX_RequestId = 10;

    /**
     * Name and type arrays align by position, eleven entries each. Adding or moving a column
     * requires editing both arrays and the IDX_ constants as one change.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{  "id", "src_BillType", "src_BillId", "sourceEntry", "src_BillEntryId", "xla_Header_Id", "xla_Line_Id", "gl_Header_Id", "gl_Line_Id", "reverseFlag",
                "requestId"},
            new DataValueTypeEnum[]{ DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String,
                DataValueTypeEnum.BaseProp});

    /**
     * The static metadata is shared by all instances rather than built per object.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }


    public FahEvtTrackerEn22DTOs() {
    }

    /**
     * Forwards initialSize to the parent constructor and does nothing else.
     */
    public FahEvtTrackerEn22DTOs(int initialSize) {
        super(initialSize);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName() {
        return DTO_TableName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        // If the slot holds a value that is not a Long, the cast raises ClassCastException. If it
        // holds null, null is returned.
        return (Long) this._getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id) {
        this._setParamBufferColumnValue(IDX_Id,id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        return (String) this._getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String src_BillType) {
        this._setParamBufferColumnValue(IDX_Src_BillType,src_BillType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long) this._getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(Long src_BillId) {
        this._setParamBufferColumnValue(IDX_Src_BillId,src_BillId);
    }
    /**
    原始单据分录标识
    */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry() {
        // Index 3 is typed String in dtoMeta, in line with this String cast.
        return (String) this._getParamBufferColumnValue(IDX_SourceEntry);
    }

    /**
    原始单据分录标识
    @param sourceEntry
    */
    public void setSourceEntry(String sourceEntry) {
        this._setParamBufferColumnValue(IDX_SourceEntry,sourceEntry);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillEntryId() {
        return (Long) this._getParamBufferColumnValue(IDX_Src_BillEntryId);
    }

    public void setSrc_BillEntryId(Long src_BillEntryId) {
        this._setParamBufferColumnValue(IDX_Src_BillEntryId,src_BillEntryId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getXLA_Header_Id() {
        return (Long) this._getParamBufferColumnValue(IDX_XLA_Header_Id);
    }

    public void setXLA_Header_Id(Long xla_Header_Id) {
        this._setParamBufferColumnValue(IDX_XLA_Header_Id,xla_Header_Id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getXLA_Line_Id() {
        return (Long) this._getParamBufferColumnValue(IDX_XLA_Line_Id);
    }

    public void setXLA_Line_Id(Long xla_Line_Id) {
        this._setParamBufferColumnValue(IDX_XLA_Line_Id,xla_Line_Id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getGL_Header_Id() {
        return (Long) this._getParamBufferColumnValue(IDX_GL_Header_Id);
    }

    public void setGL_Header_Id(Long gl_Header_Id) {
        this._setParamBufferColumnValue(IDX_GL_Header_Id,gl_Header_Id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getGL_Line_Id() {
        return (Long) this._getParamBufferColumnValue(IDX_GL_Line_Id);
    }

    public void setGL_Line_Id(Long gl_Line_Id) {
        this._setParamBufferColumnValue(IDX_GL_Line_Id,gl_Line_Id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseFlag() {
        // The raw slot value is converted by ObjectConverterFactory.getCharacter rather than cast.
        // dtoMeta lists this column as String, while the setter accepts a Character.
        return ObjectConverterFactory.getCharacter(this._getParamBufferColumnValue(IDX_ReverseFlag));
    }

    public void setReverseFlag(Character reverseFlag) {
        // The write is not converted. Conversion for this column occurs only on read.
        this._setParamBufferColumnValue(IDX_ReverseFlag,reverseFlag);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        // Reads the final column, index 10.
        return (Long) this._getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long requestId) {
        this._setParamBufferColumnValue(IDX_RequestId,requestId);
    }
}
