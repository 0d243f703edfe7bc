/*
 * Collection-style DTO for t_fah_evt_tracker, whose columns link a source bill (type and id) to a
 * header id and a GL header id, plus a reverse flag, source system type and request id. dtoMeta
 * lists eight column names with their DataValueTypeEnum, and each IDX_ constant is that column's
 * position in both arrays. Getters cast to Long or String, or convert to Character through
 * ObjectConverterFactory. Setters write the given object into the slot through the inherited
 * _setParamBufferColumnValue.
 */
package kd.fi.v2.fah.dto.autogen2;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * t_fah_evt_tracker 表的Collection型DTO
 */
public class FahEvtTrackerDTOs extends AbstractBaseDTOCollection
{
    /**
     * DTO对应的表名
     */
    public static final String DTO_TableName = "t_fah_evt_tracker";

    /**
     * Entity name, returned by getEntityName; getTableName returns DTO_TableName instead.
     */
    public static final String DTO_EntityName = "fah_evt_tracker";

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
     * 业务事件ID
     */
    public static final int IDX_XLA_Header_Id = 3;

    /**
     * 总账凭证ID
     */
    public static final int IDX_GL_Header_Id = 4;

    /**
     * 是否冲销
     */
    public static final int IDX_ReverseFlag = 5;

    /**
     * 来源业务系统
     */
    public static final int IDX_Src_SysType = 6;

    /**
     * 请求ID
     */
    public static final int IDX_RequestId = 7;

    /**
     * DTO列表的Meta对象
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
            DTO_TableName,
            new String[] {
                "id",
                "src_BillType",
                "src_BillId",
                "xla_Header_Id",
                "gl_Header_Id",
                "reverseFlag",
                "src_SysType",
                "requestId"
            },
            new DataValueTypeEnum[] {
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.String,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.BaseProp,
                DataValueTypeEnum.String,
                DataValueTypeEnum.String,
                DataValueTypeEnum.BaseProp
            }
    );

    public FahEvtTrackerDTOs()
    {
    }

    public FahEvtTrackerDTOs(int initialSize)
    {
        // initialSize is passed on unchanged to the base class.
        super(initialSize);
    }


    protected SimpleBaseDTOMeta getDtoMeta()
    {
        // All instances share the one static layout.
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
        // Slot 1 holds the bill type as a String, declared String in dtoMeta.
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
        // Slot 2 holds the bill id as a Long, declared BaseProp.
        return (Long) _getParamBufferColumnValue(IDX_Src_BillId);
    }

    public void setSrc_BillId(Long src_BillId)
    {
        _setParamBufferColumnValue(IDX_Src_BillId, src_BillId);
    }

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getXLA_Header_Id()
    {
        // In dtoMeta this column is named "xla_Header_Id" (lowercase prefix), so any lookup by
        // column name must use that spelling rather than the XLA form in this method name.
        return (Long) _getParamBufferColumnValue(IDX_XLA_Header_Id);
    }

    public void setXLA_Header_Id(Long xla_Header_Id)
    {
        _setParamBufferColumnValue(IDX_XLA_Header_Id, xla_Header_Id);
    }

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getGL_Header_Id()
    {
        // Likewise named "gl_Header_Id" in dtoMeta, at slot 4.
        return (Long) _getParamBufferColumnValue(IDX_GL_Header_Id);
    }

    public void setGL_Header_Id(Long gl_Header_Id)
    {
        _setParamBufferColumnValue(IDX_GL_Header_Id, gl_Header_Id);
    }

	@JSONField(serialize = false)
	@JsonIgnore
	public Character getReverseFlag()
    {
        // Converted through ObjectConverterFactory rather than cast, so slot 5, declared String in
        // dtoMeta, need not already hold a Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseFlag));
    }

    public void setReverseFlag(Character reverseFlag)
    {
        _setParamBufferColumnValue(IDX_ReverseFlag, reverseFlag);
    }

	@JSONField(serialize = false)
	@JsonIgnore
	public Character getSrc_SysType()
    {
        // Slot 6 is also declared String but is exposed as Character through the same converter as
        // reverseFlag.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Src_SysType));
    }

    public void setSrc_SysType(Character src_SysType)
    {
        _setParamBufferColumnValue(IDX_Src_SysType, src_SysType);
    }

	@JSONField(serialize = false)
	@JsonIgnore
	public Long getRequestId()
    {
        // Slot 7 is the last column, cast to Long.
        return (Long) _getParamBufferColumnValue(IDX_RequestId);
    }

    public void setRequestId(Long requestId)
    {
        // Stores the request id in the final slot; a new column would take IDX 8.
        _setParamBufferColumnValue(IDX_RequestId, requestId);
    }


}
