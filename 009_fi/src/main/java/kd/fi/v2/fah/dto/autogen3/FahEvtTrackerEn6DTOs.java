/*
 * Gives typed access to the eleven column values of the fah_evt_tracker_en entity, which are held
 * by position in the buffer inherited from AbstractBaseDTOCollection. A static SimpleBaseDTOMeta
 * is built once from the table name plus parallel arrays of field names and value types, and
 * getDtoMeta exposes it. Each getter reads the slot at its IDX_ constant and each setter writes
 * that same slot. The constants, the name array and the type array must therefore stay in the same
 * order.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

@SuppressWarnings("unused")
public class FahEvtTrackerEn6DTOs extends AbstractBaseDTOCollection
{
    /**
     * Physical table name. It is passed to buildSimpleBaseDTOMeta and returned by getTableName,
     * while DTO_EntityName is the same text without the t_ prefix.
     */
    public static final String DTO_TableName = "t_fah_evt_tracker_en";
    public static final String DTO_EntityName = "fah_evt_tracker_en";
    /**
     * Slot positions run from 0 to 10. Each must equal its field's index in both dtoMeta arrays;
     * for example, IDX_XLA_Header_Id = 5 selects the sixth name "xla_Header_Id" and the sixth type
     * BaseProp.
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
    /**
     * Slot 9 is typed DataValueTypeEnum.String in dtoMeta, while its accessors take and return
     * Character.
     */
    public static final int IDX_ReverseFlag = 9;
    public static final int IDX_RequestId = 10;
    /**
     * Built once at class load and shared by every instance. To add a column, append to both
     * arrays and add the matching IDX_ constant.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[] {
            "id",
            "src_BillType",
            "src_BillId",
            "sourceEntry",
            "src_BillEntryId",
            "xla_Header_Id",
            "xla_Line_Id",
            "gl_Header_Id",
            "gl_Line_Id",
            "reverseFlag",
            "requestId",
            },
            new DataValueTypeEnum[] {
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
                    DataValueTypeEnum.BaseProp,
                    });
    public FahEvtTrackerEn6DTOs()
    {
    }

    /**
     * Forwards initSize unchanged to the base constructor, which decides what the size governs.
     */
    public FahEvtTrackerEn6DTOs(int initSize)
    {
        super(initSize);
    }

    /**
     * Hands back the one static metadata object, so every instance reports the same field layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta()
    {
        return dtoMeta;
    }


    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName()
    {
        return DTO_EntityName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName()
    {
        return DTO_TableName;
    }

    /**
     * Casts slot 0 to Long. A null slot yields null, and a slot holding any other type throws
     * ClassCastException here on read.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId()
    {
        return (Long)_getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id)
    {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType()
    {
        return (String)_getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String src_BillType)
    {
        _setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId()
    {
        return (Long)_getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(Long src_BillId)
    {
        _setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry()
    {
        // Slot 3 is read with a plain String cast, matching its String type in dtoMeta.
        return (String)_getParamBufferColumnValue(IDX_SourceEntry);
    }

    public void setSourceEntry(String sourceEntry)
    {
        _setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillEntryId()
    {
        return (Long)_getParamBufferColumnValue(IDX_Src_BillEntryId);
    }

    public void setSrc_BillEntryId(Long src_BillEntryId)
    {
        _setParamBufferColumnValue(IDX_Src_BillEntryId, src_BillEntryId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getXLA_Header_Id()
    {
        return (Long)_getParamBufferColumnValue(IDX_XLA_Header_Id);
    }

    public void setXLA_Header_Id(Long xla_Header_Id)
    {
        _setParamBufferColumnValue(IDX_XLA_Header_Id, xla_Header_Id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getXLA_Line_Id()
    {
        return (Long)_getParamBufferColumnValue(IDX_XLA_Line_Id);
    }

    public void setXLA_Line_Id(Long xla_Line_Id)
    {
        _setParamBufferColumnValue(IDX_XLA_Line_Id, xla_Line_Id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getGL_Header_Id()
    {
        return (Long)_getParamBufferColumnValue(IDX_GL_Header_Id);
    }

    public void setGL_Header_Id(Long gl_Header_Id)
    {
        _setParamBufferColumnValue(IDX_GL_Header_Id, gl_Header_Id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getGL_Line_Id()
    {
        return (Long)_getParamBufferColumnValue(IDX_GL_Line_Id);
    }

    public void setGL_Line_Id(Long gl_Line_Id)
    {
        _setParamBufferColumnValue(IDX_GL_Line_Id, gl_Line_Id);
    }

    /**
     * Unlike the other getters, this does not cast. The raw slot value goes through
     * ObjectConverterFactory.getCharacter, which leaves the handling of non-Character contents to
     * that converter.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseFlag()
    {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseFlag));
    }

    /**
     * Stores the Character as given; any conversion happens only on read.
     */
    public void setReverseFlag(Character reverseFlag)
    {
        _setParamBufferColumnValue(IDX_ReverseFlag, reverseFlag);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId()
    {
        // Slot 10 is the last of the eleven columns, matching the final entries of both dtoMeta
        // arrays.
        return (Long)_getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long requestId)
    {
        _setParamBufferColumnValue(IDX_RequestId, requestId);
    }

}
