/*
 * Keeps rows of the t_fah_evt_tracker_en table in an inherited param buffer and reads and writes
 * each column by a fixed position. The IDX_ constants give those positions. The static dtoMeta
 * lists the same columns by name and value type in the same order, and the base class gets it
 * through the protected getDtoMeta. Each typed getter or setter passes its IDX_ position to
 * _getParamBufferColumnValue or _setParamBufferColumnValue, so the accessors, the constants and
 * both metadata arrays must stay in the same order.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtTrackerEn26DTOs extends AbstractBaseDTOCollection {

    public static final String DTO_TableName = "t_fah_evt_tracker_en";
    public static final String DTO_EntityName = "fah_evt_tracker_en";

    /**
     * Positions 0 to 10 index both the dtoMeta arrays and the param buffer. Renumbering one of
     * them without reordering the name and type arrays would make an accessor read the wrong
     * column; for example, IDX_GL_Line_Id 8 picks the ninth name, "gl_Line_Id".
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
     * The name array and the type array pair up by position, with eleven entries each.
     * src_BillType, sourceEntry and reverseFlag are typed String, even though reverseFlag's
     * accessors use Character.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, 
        new String[]{"id", "src_BillType", "src_BillId", "sourceEntry", "src_BillEntryId", "xla_Header_Id", "xla_Line_Id", "gl_Header_Id", "gl_Line_Id", "reverseFlag", "requestId"}, 
        new DataValueTypeEnum[]{DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp});

    public FahEvtTrackerEn26DTOs() {
        super();
    }

    public FahEvtTrackerEn26DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Returns the single static metadata object, so every instance shares one column layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * The fastjson and Jackson annotations keep this getter and every column getter below out of
     * JSON output, while the setters carry no such annotation.
     */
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

    /**
     * Casts the raw buffer value to Long. If the buffer returns null, the cast yields null, but a
     * value held as another type, such as Integer, throws ClassCastException.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId() {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    /**
     * Stores the value at position 0 with no check in this setter, so the Long parameter type is
     * the only guard.
     */
    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSrc_BillType() {
        return (String) _getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String src_BillType) {
        _setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillId() {
        return (Long) _getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(Long src_BillId) {
        _setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getSourceEntry() {
        return (String) _getParamBufferColumnValue(IDX_SourceEntry);
    }

    public void setSourceEntry(String sourceEntry) {
        _setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSrc_BillEntryId() {
        return (Long) _getParamBufferColumnValue(IDX_Src_BillEntryId);
    }

    public void setSrc_BillEntryId(Long src_BillEntryId) {
        _setParamBufferColumnValue(IDX_Src_BillEntryId, src_BillEntryId);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getXLA_Header_Id() {
        return (Long) _getParamBufferColumnValue(IDX_XLA_Header_Id);
    }

    public void setXLA_Header_Id(Long xla_Header_Id) {
        _setParamBufferColumnValue(IDX_XLA_Header_Id, xla_Header_Id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getXLA_Line_Id() {
        return (Long) _getParamBufferColumnValue(IDX_XLA_Line_Id);
    }

    public void setXLA_Line_Id(Long xla_Line_Id) {
        _setParamBufferColumnValue(IDX_XLA_Line_Id, xla_Line_Id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getGL_Header_Id() {
        return (Long) _getParamBufferColumnValue(IDX_GL_Header_Id);
    }

    public void setGL_Header_Id(Long gl_Header_Id) {
        _setParamBufferColumnValue(IDX_GL_Header_Id, gl_Header_Id);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getGL_Line_Id() {
        return (Long) _getParamBufferColumnValue(IDX_GL_Line_Id);
    }

    public void setGL_Line_Id(Long gl_Line_Id) {
        _setParamBufferColumnValue(IDX_GL_Line_Id, gl_Line_Id);
    }

    /**
     * Unlike the other getters, this one hands the raw value to
     * ObjectConverterFactory.getCharacter to get a Character, instead of casting it directly.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Character getReverseFlag() {
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseFlag));
    }

    public void setReverseFlag(Character reverseFlag) {
        _setParamBufferColumnValue(IDX_ReverseFlag, reverseFlag);
    }

    /**
     * RequestId sits last at position 10, which matches "requestId", the final entry of both
     * metadata arrays.
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getRequestId() {
        return (Long) _getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long requestId) {
        _setParamBufferColumnValue(IDX_RequestId, requestId);
    }
}
