/*
 * Wraps the source-bill and voucher tracking table t_fah_evt_tracker_en, entity
 * fah_evt_tracker_en, in a column-indexed collection based on AbstractBaseDTOCollection. Each IDX_
 * constant names a column slot, and dtoMeta describes the slots in the same order with a property
 * name and a value type. Getters and setters each move one slot's value through the inherited
 * buffer accessors. The base class gets the shared static metadata and both names from getDtoMeta,
 * getTableName and getEntityName. The getters are marked so that fastjson and Jackson do not
 * serialize them.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
  * 来源单据与生成凭证关联表 
  */
public class FahEvtTrackerEn15DTOs extends AbstractBaseDTOCollection
{
    /**
     * 存储本泛型对应的的数据库表名
     */
    public static final String DTO_TableName = "t_fah_evt_tracker_en";

    /**
     * 存储本泛型对应的的fah中定义的实体名称
     */
    public static final String DTO_EntityName = "fah_evt_tracker_en";

    /**
     * Id // 值类型基类属性
     */
    public static final int IDX_Id = 0;
    /**
     * 来源单据表单标识
     */
    public static final int IDX_Src_BillType = 1;
    /**
     * 来源单据主键
     */
    public static final int IDX_Src_BillId = 2;
    /**
     * 来源单据的分录表格名
     */
    public static final int IDX_SourceEntry = 3;
    /**
     * 来源单据分录主键
     */
    public static final int IDX_Src_BillEntryId = 4;
    /**
     * 凭证头id
     */
    public static final int IDX_XLA_Header_Id = 5;
    /**
     * 凭证行ID
     */
    public static final int IDX_XLA_Line_Id = 6;
    /**
     * 总账分录ID
     */
    public static final int IDX_GL_Header_Id = 7;
    /**
     * 总账行ID
     */
    public static final int IDX_GL_Line_Id = 8;
    /**
     * ReverseFlag
     */
    public static final int IDX_ReverseFlag = 9;
    /**
     * 上下文请求标识
     */
    public static final int IDX_RequestId = 10;

    /**
     * 存储本DTOCollection对应的的DTO数据属性元数据信息
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[]
    {
        // 0-IDX_Id
        "id"
        // 1-IDX_Src_BillType
        ,"src_BillType"
        // 2-IDX_Src_BillId
        ,"src_BillId"
        // 3-IDX_SourceEntry
        ,"sourceEntry"
        // 4-IDX_Src_BillEntryId
        ,"src_BillEntryId"
        // 5-IDX_XLA_Header_Id
        ,"xla_Header_Id"
        // 6-IDX_XLA_Line_Id
        ,"xla_Line_Id"
        // 7-IDX_GL_Header_Id
        ,"gl_Header_Id"
        // 8-IDX_GL_Line_Id
        ,"gl_Line_Id"
        // 9-IDX_ReverseFlag
        ,"reverseFlag"
        // 10-IDX_RequestId
        ,"requestId"

    }, new DataValueTypeEnum[]
    {
        // 0-IDX_Id
        DataValueTypeEnum.BaseProp
        // 1-IDX_Src_BillType
        ,DataValueTypeEnum.String
        // 2-IDX_Src_BillId
        ,DataValueTypeEnum.BaseProp
        // 3-IDX_SourceEntry
        ,DataValueTypeEnum.String
        // 4-IDX_Src_BillEntryId
        ,DataValueTypeEnum.BaseProp
        // 5-IDX_XLA_Header_Id
        ,DataValueTypeEnum.BaseProp
        // 6-IDX_XLA_Line_Id
        ,DataValueTypeEnum.BaseProp
        // 7-IDX_GL_Header_Id
        ,DataValueTypeEnum.BaseProp
        // 8-IDX_GL_Line_Id
        ,DataValueTypeEnum.BaseProp
        // 9-IDX_ReverseFlag
        ,DataValueTypeEnum.String
        // 10-IDX_RequestId
        ,DataValueTypeEnum.BaseProp

    });

    /**
     * Produces an empty collection, and the base class constructor controls the starting
     * allocation.
     */
    public FahEvtTrackerEn15DTOs()
    {
        super();
    }

    /**
     * 指定大小的初始化
     * 
     * @param initialSize
     *            集合预分配大小
     */
    public FahEvtTrackerEn15DTOs(int initialSize)
    {
        // Relays initialSize to the base class so space can be reserved ahead of time, for example
        // 50 when 50 entries are planned.
        super(initialSize);
    }

    /**
     * Supplies the one static dtoMeta that every instance uses. Name and type arrays are indexed
     * by the IDX_ constants, for example index 1 is "src_BillType" with DataValueTypeEnum.String.
     */
    protected SimpleBaseDTOMeta getDtoMeta()
    {
        return dtoMeta;
    }

    /**
     * Returns fah_evt_tracker_en. It is hidden from fastjson and Jackson serialization by the two
     * annotations.
     */
    @JSONField(serialize = false)
    @JsonIgnore()
    public String getEntityName()
    {
        return DTO_EntityName;
    }

    /**
     * Returns t_fah_evt_tracker_en, the constant that also built dtoMeta, so both refer to one
     * table.
     */
    @Override
    @JSONField(serialize = false)
    @JsonIgnore()
    public String getTableName()
    {
        return DTO_TableName;
    }

    /**
     * Id // 值类型基类属性
     */
    @JSONField(serialize = false)
    @JsonIgnore()
    public Long getId()
    {
        // Reads column 0 and casts it to Long. Null is returned as null, and any other class fails
        // the cast with ClassCastException.
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }
    /**
     * Id // 值类型基类属性
     */
    public void setId(Long obj)
    {
        // Stores column 0. Only the getter is annotated for serialization.
        _setParamBufferColumnValue(IDX_Id, obj);
    }

    /**
     * 来源单据表单标识
     */
    @JSONField(serialize = false)
    @JsonIgnore()
    public String getSrc_BillType()
    {
        // Casts column 1 to String, which matches its String type in dtoMeta.
        return (String) _getParamBufferColumnValue(IDX_Src_BillType);
    }
    /**
     * 来源单据表单标识
     */
    public void setSrc_BillType(String obj)
    {
        _setParamBufferColumnValue(IDX_Src_BillType, obj);
    }

    /**
     * 来源单据主键
     */
    @JSONField(serialize = false)
    @JsonIgnore()
    public Long getSrc_BillId()
    {
        // Column 2 is BaseProp in dtoMeta and is returned through a Long cast.
        return (Long) _getParamBufferColumnValue(IDX_Src_BillId);
    }
    /**
     * 来源单据主键
     */
    public void setSrc_BillId(Long obj)
    {
        _setParamBufferColumnValue(IDX_Src_BillId, obj);
    }

    /**
     * 来源单据的分录表格名
     */
    @JSONField(serialize = false)
    @JsonIgnore()
    public String getSourceEntry()
    {
        // Casts column 3 to String, as dtoMeta declares.
        return (String) _getParamBufferColumnValue(IDX_SourceEntry);
    }
    /**
     * 来源单据的分录表格名
     */
    public void setSourceEntry(String obj)
    {
        _setParamBufferColumnValue(IDX_SourceEntry, obj);
    }

    /**
     * 来源单据分录主键
     */
    @JSONField(serialize = false)
    @JsonIgnore()
    public Long getSrc_BillEntryId()
    {
        // Casts column 4 to Long, and null passes through.
        return (Long) _getParamBufferColumnValue(IDX_Src_BillEntryId);
    }
    /**
     * 来源单据分录主键
     */
    public void setSrc_BillEntryId(Long obj)
    {
        _setParamBufferColumnValue(IDX_Src_BillEntryId, obj);
    }

    /**
     * 凭证头id
     */
    @JSONField(serialize = false)
    @JsonIgnore()
    public Long getXLA_Header_Id()
    {
        // Casts column 5 to Long, like the other BaseProp columns.
        return (Long) _getParamBufferColumnValue(IDX_XLA_Header_Id);
    }
    /**
     * 凭证头id
     */
    public void setXLA_Header_Id(Long obj)
    {
        _setParamBufferColumnValue(IDX_XLA_Header_Id, obj);
    }

    /**
     * 凭证行ID
     */
    @JSONField(serialize = false)
    @JsonIgnore()
    public Long getXLA_Line_Id()
    {
        // Casts column 6 to Long.
        return (Long) _getParamBufferColumnValue(IDX_XLA_Line_Id);
    }
    /**
     * 凭证行ID
     */
    public void setXLA_Line_Id(Long obj)
    {
        _setParamBufferColumnValue(IDX_XLA_Line_Id, obj);
    }

    /**
     * 总账分录ID
     */
    @JSONField(serialize = false)
    @JsonIgnore()
    public Long getGL_Header_Id()
    {
        // Casts column 7 to Long.
        return (Long) _getParamBufferColumnValue(IDX_GL_Header_Id);
    }
    /**
     * 总账分录ID
     */
    public void setGL_Header_Id(Long obj)
    {
        _setParamBufferColumnValue(IDX_GL_Header_Id, obj);
    }

    /**
     * 总账行ID
     */
    @JSONField(serialize = false)
    @JsonIgnore()
    public Long getGL_Line_Id()
    {
        // Casts column 8 to Long.
        return (Long) _getParamBufferColumnValue(IDX_GL_Line_Id);
    }
    /**
     * 总账行ID
     */
    public void setGL_Line_Id(Long obj)
    {
        _setParamBufferColumnValue(IDX_GL_Line_Id, obj);
    }

    /**
     * ReverseFlag
     */
    @JSONField(serialize = false)
    @JsonIgnore()
    public Character getReverseFlag()
    {
        // Column 9 is the one slot read without a cast. ObjectConverterFactory.getCharacter turns
        // the raw value into a Character, while dtoMeta records the slot as String.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ReverseFlag));
    }
    /**
     * ReverseFlag
     */
    public void setReverseFlag(Character obj)
    {
        // Keeps the Character as supplied. Reading it back goes through getCharacter.
        _setParamBufferColumnValue(IDX_ReverseFlag, obj);
    }

    /**
     * 上下文请求标识
     */
    @JSONField(serialize = false)
    @JsonIgnore()
    public Long getRequestId()
    {
        // Casts column 10, the last slot, to Long. Both dtoMeta arrays stop at index 10, so there
        // are 11 columns.
        return (Long) _getParamBufferColumnValue(IDX_RequestId);
    }
    /**
     * 上下文请求标识
     */
    public void setRequestId(Long obj)
    {
        _setParamBufferColumnValue(IDX_RequestId, obj);
    }

}
