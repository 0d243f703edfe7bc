/*
 * Collection-style DTO for t_fah_evt_tracker_en, which adds entry-level detail to the tracker
 * layout. Besides the bill type and id, it carries the source entry name and entry id, and pairs
 * each header id (XLA and GL) with a line id. dtoMeta lists eleven columns, with each IDX_
 * constant giving its position in the name and type arrays. Unlike FahEvtTrackerDTOs, it has no
 * source system type column, so requestId sits at index 10. Getters cast or convert the inherited
 * buffer value, and setters store the given object unchanged.
 */
package kd.fi.v2.fah.dto.autogen2;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * t_fah_evt_tracker_en 表的Collection型DTO
 */
public class FahEvtTrackerEnDTOs extends AbstractBaseDTOCollection
{
    /**
     * DTO对应的表名
     */
    public static final String DTO_TableName = "t_fah_evt_tracker_en";

    /**
     * Entity name for this entry-level table, distinct from DTO_TableName, which getTableName
     * returns.
     */
    public static final String DTO_EntityName = "fah_evt_tracker_en";

    /**
     * ID
     */
    public static final int IDX_Id = 0;

    /**
     * 单据编号
     */
    public static final int IDX_Src_BillType = 1;

    /**
     * 单据ID
     */
    public static final int IDX_Src_BillId = 2;

    /**
     * 单据分录
     */
    public static final int IDX_SourceEntry = 3;

    /**
     * 单据分录ID
     */
    public static final int IDX_Src_BillEntryId = 4;

    /**
     * 业务事件ID
     */
    public static final int IDX_XLA_Header_Id = 5;

    /**
     * 业务事件行ID
     */
    public static final int IDX_XLA_Line_Id = 6;

    /**
     * 总账凭证ID
     */
    public static final int IDX_GL_Header_Id = 7;

    /**
     * 总账凭证行ID
     */
    public static final int IDX_GL_Line_Id = 8;

    /**
     * 是否冲销
     */
    public static final int IDX_ReverseFlag = 9;

    /**
     * 请求ID
     */
    public static final int IDX_RequestId = 10;

    /**
     * DTO列表的Meta对象
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName,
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
                "requestId"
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
                DataValueTypeEnum.BaseProp
            }
    );

    public FahEvtTrackerEnDTOs()
    {
    }

    public FahEvtTrackerEnDTOs(int initialSize)
    {
        // initialSize is forwarded to the base class unchanged.
        super(initialSize);
    }


    protected SimpleBaseDTOMeta getDtoMeta()
    {
        // Shared static layout, identical for every instance.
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


	@JSONField(serialize = false)
	@JsonIgnore
	public Long getId()
    {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id)
    {
        _setParamBufferColumnValue(IDX_Id, id);
    }

	@JSONField(serialize = false)
	@JsonIgnore
	public String getSrc_BillType()
    {
        // Slot 1, a String, same position as in the header-level tracker.
        return (String) _getParamBufferColumnValue(IDX_Src_BillType);
    }

    public void setSrc_BillType(String src_BillType)
    {
        _setParamBufferColumnValue(IDX_Src_BillType, src_BillType);
    }

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_BillId()
    {
        // Slot 2, cast to Long.
        return (Long) _getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(Long src_BillId)
    {
        _setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
    }

	@JSONField(serialize = false)
	@JsonIgnore
	public String getSourceEntry()
    {
        // Slot 3 holds the entry name as a String. This shifts every later index by one compared
        // with FahEvtTrackerDTOs, so the two classes' IDX_ values cannot be swapped.
        return (String) _getParamBufferColumnValue(IDX_SourceEntry);
    }

    public void setSourceEntry(String sourceEntry)
    {
        _setParamBufferColumnValue(IDX_SourceEntry, sourceEntry);
    }

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getSrc_BillEntryId()
    {
        // Slot 4, the entry id, cast to Long.
        return (Long) _getParamBufferColumnValue(IDX_Src_BillEntryId);
    }

    public void setSrc_BillEntryId(Long src_BillEntryId)
    {
        _setParamBufferColumnValue(IDX_Src_BillEntryId, src_BillEntryId);
    }

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getXLA_Header_Id()
    {
        // Slot 5, named "xla_Header_Id" in dtoMeta.
        return (Long) _getParamBufferColumnValue(IDX_XLA_Header_Id);
    }

    public void setXLA_Header_Id(Long xla_Header_Id)
    {
        _setParamBufferColumnValue(IDX_XLA_Header_Id, xla_Header_Id);
    }

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getXLA_Line_Id()
    {
        // Slot 6 holds the line id that goes with the header id in slot 5.
        return (Long) _getParamBufferColumnValue(IDX_XLA_Line_Id);
    }

    public void setXLA_Line_Id(Long xla_Line_Id)
    {
        _setParamBufferColumnValue(IDX_XLA_Line_Id, xla_Line_Id);
    }

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getGL_Header_Id()
    {
        // Slot 7, named "gl_Header_Id" in dtoMeta.
        return (Long) _getParamBufferColumnValue(IDX_GL_Header_Id);
    }

    public void setGL_Header_Id(Long gl_Header_Id)
    {
        _setParamBufferColumnValue(IDX_GL_Header_Id, gl_Header_Id);
    }

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getGL_Line_Id()
    {
        // Slot 8 holds the GL line id; together with slot 7 it identifies one voucher line.
        return (Long) _getParamBufferColumnValue(IDX_GL_Line_Id);
    }

    public void setGL_Line_Id(Long gl_Line_Id)
    {
        _setParamBufferColumnValue(IDX_GL_Line_Id, gl_Line_Id);
    }

	@JSONField(serialize = false)
	@JsonIgnore
	public Character getReverseFlag()
    {
        // Slot 9 is declared String in dtoMeta but is converted to Character through
        // ObjectConverterFactory instead of cast.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseFlag));
    }

    public void setReverseFlag(Character reverseFlag)
    {
        // Stores the Character as given; conversion happens only when the value is read.
        _setParamBufferColumnValue(IDX_ReverseFlag, reverseFlag);
    }

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRequestId()
    {
        // Slot 10, the last index, cast to Long.
        return (Long) _getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long requestId)
    {
        // Writes the final slot, matching the 11th entry of both dtoMeta arrays.
        _setParamBufferColumnValue(IDX_RequestId, requestId);
    }


}
