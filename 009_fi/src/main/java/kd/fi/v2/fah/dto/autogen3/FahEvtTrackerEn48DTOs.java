/*
 * Holds rows for the t_fah_evt_tracker_en table as an AbstractBaseDTOCollection whose values sit
 * in an inherited buffer addressed by column index, not in per-field variables. The IDX_
 * constants, the name array and the type array in dtoMeta share one order, so for example index 9
 * is reverseFlag in all three. Each typed getter reads its slot through _getParamBufferColumnValue
 * and each setter writes it through _setParamBufferColumnValue, both using the matching IDX_
 * constant. Every getter is hidden from fastjson and Jackson, so neither serializer picks up the
 * column values as bean properties.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Event Tracker 信息收集表 DTOs
 */
public class FahEvtTrackerEn48DTOs extends AbstractBaseDTOCollection {
    /**
     * Passed to buildSimpleBaseDTOMeta and also returned by getTableName, so the metadata and the
     * instance report the same table.
     */
    public static final String DTO_TableName = "t_fah_evt_tracker_en";
    public static final String DTO_EntityName = "fah_evt_tracker_en";

    /**
     * Column positions 0 to 10. Each must equal the position of its name in dtoMeta's name array
     * and of its type in the type array, because the accessors address the buffer only by these
     * numbers. Reordering one list without the others makes an accessor read a different column.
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
     * Built once when the class loads and shared by every instance through getDtoMeta. The two
     * parallel arrays have eleven entries each. src_BillType, sourceEntry and reverseFlag are
     * String; the other eight columns are BaseProp.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
                         new String[]{"id" 
                             , "src_BillType" 
                             , "src_BillId" 
                             , "sourceEntry" 
                             , "src_BillEntryId" 
                             , "xla_Header_Id" 
                             , "xla_Line_Id" 
                             , "gl_Header_Id" 
                             , "gl_Line_Id" 
                             , "reverseFlag" 
                             , "requestId" 
                             },
                         new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp
                             , DataValueTypeEnum.String
                             , DataValueTypeEnum.BaseProp
                             , DataValueTypeEnum.String
                             , DataValueTypeEnum.BaseProp
                             , DataValueTypeEnum.BaseProp
                             , DataValueTypeEnum.BaseProp
                             , DataValueTypeEnum.BaseProp
                             , DataValueTypeEnum.BaseProp
                             , DataValueTypeEnum.String
                             , DataValueTypeEnum.BaseProp
                         });

    public FahEvtTrackerEn48DTOs() {}

    /**
     * initialSize goes straight to the base class, which decides what it sizes.
     */
    public FahEvtTrackerEn48DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Returns the static dtoMeta, so all instances of this class share one column layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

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
     * The cast throws ClassCastException if slot 0 holds something other than a Long; a null value
     * casts to null.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        return (String)_getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String src_BillType) {
        _setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long)_getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(Long src_BillId) {
        _setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry() {
        return (String)_getParamBufferColumnValue(IDX_SourceEntry);
    }

    public void setSourceEntry(String sourceEntry) {
        _setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillEntryId() {
        return (Long)_getParamBufferColumnValue(IDX_Src_BillEntryId);
    }

    public void setSrc_BillEntryId(Long src_BillEntryId) {
        _setParamBufferColumnValue(IDX_Src_BillEntryId, src_BillEntryId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getXLA_Header_Id() {
        return (Long)_getParamBufferColumnValue(IDX_XLA_Header_Id);
    }

    public void setXLA_Header_Id(Long xla_Header_Id) {
        _setParamBufferColumnValue(IDX_XLA_Header_Id, xla_Header_Id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getXLA_Line_Id() {
        return (Long)_getParamBufferColumnValue(IDX_XLA_Line_Id);
    }

    public void setXLA_Line_Id(Long xla_Line_Id) {
        _setParamBufferColumnValue(IDX_XLA_Line_Id, xla_Line_Id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getGL_Header_Id() {
        return (Long)_getParamBufferColumnValue(IDX_GL_Header_Id);
    }

    public void setGL_Header_Id(Long gl_Header_Id) {
        _setParamBufferColumnValue(IDX_GL_Header_Id, gl_Header_Id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getGL_Line_Id() {
        return (Long)_getParamBufferColumnValue(IDX_GL_Line_Id);
    }

    public void setGL_Line_Id(Long gl_Line_Id) {
        _setParamBufferColumnValue(IDX_GL_Line_Id, gl_Line_Id);
    }

    /**
     * Unlike the other getters, this one does not cast. It hands the raw slot value to
     * ObjectConverterFactory.getCharacter, while dtoMeta types the column as String.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseFlag() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseFlag));
    }

    /**
     * Stores the Character as given; reading it back goes through the converter in getReverseFlag.
     */
    public void setReverseFlag(Character reverseFlag) {
        _setParamBufferColumnValue(IDX_ReverseFlag, reverseFlag);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long)_getParamBufferColumnValue(IDX_RequestId);
    }

    /**
     * Writes slot 10, the last entry in both of dtoMeta's arrays.
     */
    public void setRequestId(Long requestId) {
        _setParamBufferColumnValue(IDX_RequestId, requestId);
    }
}
