/*
 * Gives a typed view of the eleven columns of t_fah_evt_tracker_en on top of
 * AbstractBaseDTOCollection. A static metadata object is built once from a name array and a
 * parallel type array, and getDtoMeta supplies it to the base class. Each accessor reads or writes
 * one slot through the inherited _getParamBufferColumnValue or _setParamBufferColumnValue at its
 * IDX constant, so the constants and both arrays must keep one order. Every public getter carries
 * markers that make fastjson and Jackson skip it when serializing.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtTrackerEn9DTOs extends AbstractBaseDTOCollection {

    /**
     * Shared by dtoMeta and getTableName; the entity name below is this text minus the t_ prefix.
     */
    public static final String DTO_TableName = "t_fah_evt_tracker_en";
    public static final String DTO_EntityName = "fah_evt_tracker_en";
    /**
     * IDX values are positions in the dtoMeta name and type arrays, 0 to 10 without gaps. A column
     * added here must sit at the same position in both arrays, or getters and setters would hit
     * the wrong slot.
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
     * Built once when the class loads and shared by every instance. Entry i of the names goes with
     * entry i of the types: for example, 1 pairs "src_BillType" with String. Long columns are
     * BaseProp, while the String columns and reverseFlag are String.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[]{"id",
            "src_BillType", "src_BillId", "sourceEntry", "src_BillEntryId", "xla_Header_Id", "xla_Line_Id",
            "gl_Header_Id", "gl_Line_Id", "reverseFlag", "requestId"}, new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp,
            DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String,
            DataValueTypeEnum.BaseProp});

    public FahEvtTrackerEn9DTOs() {
        super();
    }

    /**
     * The capacity is forwarded to the base collection as is, with no check here.
     */
    public FahEvtTrackerEn9DTOs(int initialCapacity) {
        super(initialCapacity);
    }

    /**
     * Each instance returns this same static object, so the base class sees one column layout for
     * the whole class.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }




    @JSONField(serialize=false)
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }

    @JSONField(serialize=false)
    @JsonIgnore
    @Override
    public String getTableName() {
        return DTO_TableName;
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public java.lang.Long getId() {return (java.lang.Long)_getParamBufferColumnValue(IDX_Id);}

    public void setId(java.lang.Long id) {_setParamBufferColumnValue(IDX_Id, id);}


    @JSONField(serialize=false)
    @JsonIgnore
    public java.lang.String getSrc_BillType() {return (java.lang.String)_getParamBufferColumnValue(IDX_Src_BillType);}

    public void setSrc_BillType(java.lang.String src_BillType) {_setParamBufferColumnValue(IDX_Src_BillType, src_BillType);}


    /**
     * Casts the slot's object to Long. A null stays null, and an object of any other type throws
     * ClassCastException.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public java.lang.Long getSrc_BillId() {return (java.lang.Long)_getParamBufferColumnValue(IDX_Src_BillId);}

    /**
     * Setters put the given object in the IDX slot with no conversion or check, and a null is
     * stored as given.
     */
    public void setSrc_BillId(java.lang.Long src_BillId) {_setParamBufferColumnValue(IDX_Src_BillId, src_BillId);}


    @JSONField(serialize=false)
    @JsonIgnore
    public java.lang.String getSourceEntry() {return (java.lang.String)_getParamBufferColumnValue(IDX_SourceEntry);}

    public void setSourceEntry(java.lang.String sourceEntry) {_setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);}


    @JSONField(serialize=false)
    @JsonIgnore
    public java.lang.Long getSrc_BillEntryId() {return (java.lang.Long)_getParamBufferColumnValue(IDX_Src_BillEntryId);}

    public void setSrc_BillEntryId(java.lang.Long src_BillEntryId) {_setParamBufferColumnValue(IDX_Src_BillEntryId, src_BillEntryId);}


    @JSONField(serialize=false)
    @JsonIgnore
    public java.lang.Long getXLA_Header_Id() {return (java.lang.Long)_getParamBufferColumnValue(IDX_XLA_Header_Id);}

    public void setXLA_Header_Id(java.lang.Long xla_Header_Id) {_setParamBufferColumnValue(IDX_XLA_Header_Id, xla_Header_Id);}


    @JSONField(serialize=false)
    @JsonIgnore
    public java.lang.Long getXLA_Line_Id() {return (java.lang.Long)_getParamBufferColumnValue(IDX_XLA_Line_Id);}

    public void setXLA_Line_Id(java.lang.Long xla_Line_Id) {_setParamBufferColumnValue(IDX_XLA_Line_Id, xla_Line_Id);}


    @JSONField(serialize=false)
    @JsonIgnore
    public java.lang.Long getGL_Header_Id() {return (java.lang.Long)_getParamBufferColumnValue(IDX_GL_Header_Id);}

    public void setGL_Header_Id(java.lang.Long gl_Header_Id) {_setParamBufferColumnValue(IDX_GL_Header_Id, gl_Header_Id);}


    @JSONField(serialize=false)
    @JsonIgnore
    public java.lang.Long getGL_Line_Id() {return (java.lang.Long)_getParamBufferColumnValue(IDX_GL_Line_Id);}

    public void setGL_Line_Id(java.lang.Long gl_Line_Id) {_setParamBufferColumnValue(IDX_GL_Line_Id, gl_Line_Id);}


    /**
     * This getter converts the raw slot value with ObjectConverterFactory.getCharacter rather than
     * casting. The metadata types this column as String, while the setter stores a Character.
     */
    @JSONField(serialize=false)
    @JsonIgnore
    public java.lang.Character getReverseFlag() {return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseFlag));}

    public void setReverseFlag(java.lang.Character reverseFlag) {_setParamBufferColumnValue(IDX_ReverseFlag, reverseFlag);}


    @JSONField(serialize=false)
    @JsonIgnore
    public java.lang.Long getRequestId() {return (java.lang.Long)_getParamBufferColumnValue(IDX_RequestId);}

    public void setRequestId(java.lang.Long requestId) {_setParamBufferColumnValue(IDX_RequestId, requestId);}



}
